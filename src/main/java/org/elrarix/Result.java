package org.elrarix;

public class Result {
  private String name = "";
  private String alias = "";
  private String value = "";
  private String defaultValue = "";
  private boolean failed = false;
  private Exception error = null;
  private int status;

  /**
   * Instances come only from create().
   */
  private Result() {
  }

  public static Result create() {
    return new Result();
  }

  /*/*
  // Изменяет состояние результата
  */
  public void setStatus( int newStatus ) {
    status = newStatus;
  }

  /*/*
  // Возвращает имя значения
  */
  public String getName() {
    return name;
  }

  /*/*
  // Устанавливает имя значения ( пробелы удаляются )
  */
  public void setName( String name ) {
    // trim() makes a null name throw NullPointerException.
    this.name = name.trim();
  }

  public String getValue() {
    return value;
  }

  /*/*
  // Устанавливает значение ( пробелы удаляются ).
  */
  public void setValue( String value ) {
    this.value = value.trim();
  }

  /*/*
  // Получить значение по умолчанию.
  */
  public String getDefaultValue() {
    return defaultValue;
  }

  /*/*
  // Установить значение по умолчанию ( пробелы удалены ).
  */
  public void setDefaultValue( String value ) {
    // Null is ignored, keeping the previous default; setName and setValue have no such guard.
    if( value != null )
      defaultValue = value.trim();
  }

  /**
   * Nothing in this class resets failed, so isFailed stays true afterwards.
   */
  public void fail( Exception e ) {
    failed = true;
    error = e;
  }

  /*/*
  // Возвращает true если была ошибка.
  */
  public boolean isFailed() {
    return failed;
  }
}
