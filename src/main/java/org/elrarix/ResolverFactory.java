/*
 * Factory that cannot be instantiated and returns a Resolver for a property name by delegating to
 * PropertyResolver.forProperty.
 */
package org.elrarix;

public class ResolverFactory {

  private ResolverFactory() {
  }

  /*/*
  // Создать новый ресолвер
  */
  public static Resolver create( String propertyName ) {
    return PropertyResolver.forProperty( propertyName );
  }
}
