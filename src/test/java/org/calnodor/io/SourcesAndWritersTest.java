/*
 * Checks the character sources and text writers: each source is drained one char at a time through
 * readAll, the stdin case swaps System.in for fixed bytes and restores it afterwards, and each
 * writer's output is compared with what was written to it.
 */
package org.calnodor.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SourcesAndWritersTest {
  /**
   * JUnit gives each test a fresh temporary directory and deletes it afterwards.
   */
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * Calls nextChar until atEnd reports true and joins the chars, so the result equals the source
   * text only when atEnd turns true right after its last char.
   */
  static String readAll( CharSource source ) throws Exception {
    StringBuffer s = new StringBuffer();
    while( !source.atEnd() )
      s.append( source.nextChar() );
    return s.toString();
  }

  @Test
  public void stringSourceCountsLinesAndRewinds() throws Exception {
    Location location = new Location();
    location.setSource( "text" );
    StringSource source = new StringSource( new StringBuffer( "ab\ncd" ), location );
    assertEquals( "ab\ncd", readAll( source ) );
    assertEquals( 1, location.getLine() );
    // Past the end a StringSource returns char 0 rather than failing.
    assertEquals( 0, source.nextChar() );
    // Rewinding to index 1 makes the next read give 'b' again, so reads do not consume the buffer.
    source.setPosition( 1 );
    assertEquals( 'b', source.nextChar() );
  }

  @Test
  public void fileSourceFromPathAndReader() throws Exception {
    File file = folder.newFile( "in.txt" );
    Files.write( file.toPath(), "one\ntwo".getBytes() );
    assertEquals( "one\ntwo", readAll( new FileSource( file.getPath(), new Location() ) ) );
    InputStreamReader reader = new InputStreamReader( new FileInputStream( file ) );
    assertEquals( "one\ntwo", readAll( new FileSource( reader, new Location() ) ) );
  }

  @Test
  public void stdinSourceReadsALineAtATime() throws Exception {
    InputStream stdin = System.in;
    // Swapped in before the StdinSource is built; the finally puts the real stream back so later
    // tests are unaffected.
    System.setIn( new ByteArrayInputStream( "one\ntwo\n".getBytes() ) );
    try {
      StdinSource source = new StdinSource( new Location() );
      assertEquals( 'o', source.nextChar() );
      assertEquals( "one\n", source.getBuffer().toString() );
      // Position 4 is just past "one\n", so the next read has to fetch the second line and append
      // it to the buffer.
      source.setPosition( 4 );
      assertEquals( 't', source.nextChar() );
      assertEquals( "one\ntwo\n", source.getBuffer().toString() );
      // 8 is the length of "one\ntwo\n"; atEnd stays false until a read finds the input exhausted
      // and returns (char) -1.
      source.setPosition( 8 );
      assertFalse( source.atEnd() );
      assertEquals( (char) -1, source.nextChar() );
      assertTrue( source.atEnd() );
    } finally {
      System.setIn( stdin );
    }
  }

  @Test
  public void urlSourceReadsAJarEntry() throws Exception {
    File jar = folder.newFile( "data.jar" );
    // Closing the jar finishes the entry and its directory, which must happen before the URL below
    // reads it.
    try( JarOutputStream out = new JarOutputStream( new FileOutputStream( jar ) ) ) {
      out.putNextEntry( new ZipEntry( "entry.txt" ) );
      out.write( "in a jar".getBytes() );
    }
    String url = "jar:" + jar.toURI() + "!/entry.txt";
    assertEquals( "in a jar", readAll( new UrlSource( url, new Location() ) ) );
  }

  @Test
  public void writers() throws Exception {
    StringBuffer buffer = new StringBuffer( ">" );
    new BufferWriter( buffer ).writeString( "ab" );
    assertEquals( ">ab", buffer.toString() );

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new StreamWriter( bytes ).writeString( "cd" );
    assertEquals( "cd", bytes.toString() );

    TextCollector collector = new TextCollector();
    collector.writeString( "ef" );
    assertEquals( "ef", collector.toString() );
    // The collector hands over its text once; a second toString gives null.
    assertNull( collector.toString() );
  }
}
