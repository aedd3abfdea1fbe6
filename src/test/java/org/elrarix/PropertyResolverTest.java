/*
 * Resolves named values from system properties: create takes a base key whose value, trimmed, is
 * the default, and resolve(name) looks up the name, a dot and that key, and is marked failed when
 * that property is absent.
 */
package org.elrarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PropertyResolverTest {
  @Test
  public void valueOrFailureWithTheDefault() {
    System.setProperty( "test.colour", " grey " );
    System.setProperty( "sky.test.colour", "blue" );
    Resolver resolver = ResolverFactory.create( "test.colour" );

    Result sky = resolver.resolve( "sky" );
    assertFalse( sky.isFailed() );
    assertEquals( "sky", sky.getName() );
    assertEquals( "blue", sky.getValue() );
    assertEquals( "grey", sky.getDefaultValue() );

    Result sea = resolver.resolve( "sea" );
    assertTrue( sea.isFailed() );
    assertEquals( "grey", sea.getDefaultValue() );
  }
}
