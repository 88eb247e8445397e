package pool

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SimplePoolTest {
    @Test
    fun releasedInstancesComeBackLastInFirstOutUpToTheMaxSize() {
        val pool = SimplePool<StringBuilder>(2)
        val a = StringBuilder("a")
        val b = StringBuilder("b")
        assertNull(pool.acquire())
        assertTrue(pool.release(a))
        assertTrue(pool.release(b))
        assertFalse(pool.release(StringBuilder("c")))
        assertSame(b, pool.acquire())
        assertSame(a, pool.acquire())
        assertNull(pool.acquire())
    }

    @Test
    fun aZeroSizeAndADoubleReleaseAreRefused() {
        assertEquals("The max pool size must be > 0", assertThrows(IllegalArgumentException::class.java) { SimplePool<Any>(0) }.message)
        val pool = SimplePool<Any>(3)
        val item = Any()
        pool.release(item)
        assertEquals("Already in the pool!", assertThrows(IllegalStateException::class.java) { pool.release(item) }.message)
    }
}
