package reactive;

import socket.SocketSource;

/**
 * subscribe may throw any Exception, so callers must catch it.
 */
public interface Emitter2 {
   void subscribe(SocketSource.SocketEmitter emitter) throws Exception;
}
