/*
 * Exercises a set of small library helpers, each in its own test with no shared state. The tests
 * cover value types' equality and printing, regex and character-set matching, adapters for
 * iterators and executors, a TLS client key chooser that picks by peer host, an LZMA2 decoding
 * stream, and closing a resource quietly when its source fails to close.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.net.ssl.SSLContext;

import org.junit.Test;
import org.tukaani.xz.FinishableOutputStream;
import org.tukaani.xz.FinishableWrapperOutputStream;
import org.tukaani.xz.LZMA2Options;

public class LibraryPiecesTest {
    @Test
    public void pairComparesInOrderAndPrintsBoth() {
        // A null second element still compares equal.
        assertEquals(new Pair2("event", null), new Pair2("event", null));
        // Order matters: swapped elements are not equal.
        assertNotEquals(new Pair2("a", "b"), new Pair2("b", "a"));
        assertEquals("(a, 1)", new Pair2("a", 1).toString());
    }

    @Test
    public void patternWrapperCompilesWithTheFlagsItIsGiven() {
        assertTrue(new PatternWrapper("abc", Pattern.CASE_INSENSITIVE).matches("ABC"));
        assertFalse(new PatternWrapper("abc", 0).matches("ABC"));
        // The one-argument constructor uses no flags, so matching stays case-sensitive.
        assertFalse(new PatternWrapper("abc").matches("ABC"));
        // Every match is replaced: both "1" and "22" become "x".
        assertEquals("x-x", new PatternWrapper("[0-9]+").replace("1-22", "x"));
    }

    @Test
    public void charMatcherEscapesAndMatchesItsSet() {
        // Escapes use four uppercase hex digits; é is U+00E9.
        assertEquals("\\u00E9", CharMatcher.toUnicodeEscape('é'));
        // An empty set matches no character.
        assertFalse(CharMatcher.fromString("").matches('a'));
        assertTrue(CharMatcher.fromString("a").apply('a'));
        assertTrue(CharMatcher.fromString("ab").matches('b'));
        CharMatcher anyOf = CharMatcher.fromString("xyz");
        assertTrue(anyOf.matches('y') && !anyOf.matches('a'));
        // negate matches exactly the characters the set does not.
        assertTrue(anyOf.negate().matches('a') && !anyOf.negate().matches('z'));
    }

    @Test
    public void transformingIteratorMapsAndRemovesThroughDelegate() {
        List<Integer> list = new ArrayList<>(Arrays.asList(1, 2));
        // Only transform is overridden, so hasNext, next and remove come from the base class,
        // which passes them to the wrapped iterator.
        Iterator it = new TransformingIterator(list.iterator()) {
            @Override
            public Object transform(Object obj) {
                return (Integer) obj * 10;
            }
        };
        assertEquals(10, it.next());
        // Removal goes through to the backing list: 1 is dropped and only 2 remains.
        it.remove();
        assertEquals(20, it.next());
        assertFalse(it.hasNext());
        assertEquals(Collections.singletonList(2), list);
    }

    @Test
    public void directExecutorRunsOnCallerThread() {
        Thread[] ran = new Thread[1];
        // The task runs synchronously on the calling thread before execute returns.
        DirectExecutor.INSTANCE.execute(() -> ran[0] = Thread.currentThread());
        assertEquals(Thread.currentThread(), ran[0]);
    }

    @Test
    public void fontStyleNamesItsValue() {
        assertEquals("Italic", new FontStyle(1).toString());
        // 5 is not a known style, so it prints "Invalid", yet two such styles still compare equal
        // by value.
        assertEquals("Invalid", new FontStyle(5).toString());
        assertEquals(new FontStyle(5), new FontStyle(5));
    }

    @Test
    public void indexedKeyNeedsBaseAndIndex() {
        // One shared base instance; the keys below are equal only when both base and index match.
        CacheKey base = new CacheKey() {};
        assertEquals(new IndexedKey(base, 2), new IndexedKey(base, 2));
        assertNotEquals(new IndexedKey(base, 2), new IndexedKey(base, 3));
    }

    @Test
    public void aliasKeyManagerPicksKeyOfLowerCasedPeerHost() throws Exception {
        X509Certificate[] chain = new X509Certificate[0];
        // A null key and an empty chain are enough, since only the alias lookup is tested.
        KeyEntry entry = new KeyEntry((PrivateKey) null, chain);
        AliasKeyManager manager = new AliasKeyManager(Collections.singletonMap("media.local", entry));
        SSLContext context = SSLContext.getDefault();
        // The engine's peer host "Media.LOCAL" is lower-cased before lookup, so it picks
        // "media.local"; an unknown host gets null.
        assertEquals("media.local", manager.chooseEngineClientAlias(null, null, context.createSSLEngine("Media.LOCAL", 443)));
        assertNull(manager.chooseEngineClientAlias(null, null, context.createSSLEngine("other.local", 443)));
        assertArrayEquals(chain, manager.getCertificateChain("media.local"));
        assertNull(manager.getPrivateKey("other.local"));
    }

    @Test
    public void decoderStreamFactoryDecodesLzma2() throws IOException {
        byte[] text = "subtitle subtitle subtitle".getBytes("UTF-8");
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        // Packs the text with default LZMA2 options; finish writes the end of the stream without
        // closing packed.
        FinishableOutputStream out = new LZMA2Options().getOutputStream(new FinishableWrapperOutputStream(packed));
        out.write(text);
        out.finish();
        // A clone of the factory is set to the first entry of SIZES before it wraps a stream.
        DecoderStreamFactory factory = (DecoderStreamFactory) new DecoderStreamFactory().clone();
        factory.preset = DecoderStreamFactory.SIZES[0];
        byte[] read = factory.wrap(new ByteArrayInputStream(packed.toByteArray()), new ArrayPool()).readAllBytes();
        assertArrayEquals(text, read);
    }

    @Test
    public void resourceHolderClosesItsSourceQuietly() {
        boolean[] closed = new boolean[1];
        // The source's close sets the flag and then throws. The holder must still call close and
        // must not pass the IOException on, or the test fails.
        BufferedSource source = () -> {
            closed[0] = true;
            throw new IOException("already closed");
        };
        new ResourceHolder() {
            public long getLength() { return 0; }
            public MediaType getFormats() { return null; }
            public MediaTimeline getTimeline() { return null; }
            public BufferedSource getDataSource() { return source; }
        }.close();
        assertTrue(closed[0]);
    }
}
