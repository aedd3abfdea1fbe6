package org.elrarix;

/**
 * Maps a full object path to a Result describing the lookup.
 */
public interface Resolver {
  /* Возвращает результат обращения к объекту
  @param fullObjectPath полный путь к обьекту, находить который нам необходимо
  */
  public Result resolve( String fullObjectPath );
}
