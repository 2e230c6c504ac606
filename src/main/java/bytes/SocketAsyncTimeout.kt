/*
 * Supplies the socket side of an AsyncTimeout: the exception raised on timeout, and the action
 * taken when the deadline passes. That action closes the socket, so a read or write blocked on it
 * fails.
 */
package bytes

import app.util.isGetsockNameError
import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

/** A timeout that closes a socket if it is unable to make forward progress. */
internal class SocketAsyncTimeout(val socket: Socket) : AsyncTimeout() {

  override fun newTimeoutException(cause: IOException?): IOException {
    val ioe = SocketTimeoutException("timeout")
    // The cause is chained so that the underlying I/O failure stays visible behind the timeout.
    if (cause != null) {
      ioe.initCause(cause)
    }
    return ioe
  }

  override fun timedOut() {
    try {
      socket.close()
    } catch (e: Exception) {
      logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
    } catch (e: AssertionError) {
      // Only an AssertionError matching isGetsockNameError is logged and swallowed; any other one
      // is rethrown from timedOut.
      if (e.isGetsockNameError) {
        logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
      } else {
        throw e
      }
    }
  }
}
