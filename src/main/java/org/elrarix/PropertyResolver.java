package org.elrarix;

/*/*
 ///
 Resolves objects over the Java system properties: the value of a path is
 the property "path.propertyName", its default the property "propertyName".
 ///
 */
public class PropertyResolver implements Resolver {
  private String propertyName;

  private PropertyResolver( String propertyName ) {
    this.propertyName = propertyName;
  }

  public static Resolver forProperty( String propertyName ) {
    return new PropertyResolver( propertyName );
  }

  public Result resolve( String fullObjectPath ) {
    Result result = Result.create();
    result.setName( fullObjectPath );
    // The default is read whether the value exists or not, and either may be null.
    result.setDefaultValue( System.getProperty( propertyName ) );
    // Path "sky" with property "colour" reads "sky.colour".
    String key = fullObjectPath + "." + propertyName;
    String value = System.getProperty( key );
    if( value == null )
      result.fail( new Exception( "no property " + key ) );
    else
      result.setValue( value );
    return result;
  }
}
