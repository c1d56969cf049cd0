/*
 * Hands out TLS sockets from the platform's default SSLSocketFactory and passes each one through a
 * shared registry before returning it. Every createSocket overload, including the one that layers
 * over an existing socket, calls trackSocket, which applies the registry's receive buffer size and
 * adds the socket to its list. Cipher suite queries go straight to the default factory.
 */
package ads2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

import javax.net.ssl.SSLSocketFactory;

public final class TrackingSocketFactory extends SSLSocketFactory {
	public final SocketRegistry config;
	public final SSLSocketFactory delegate;

	public TrackingSocketFactory(SocketRegistry registry) {
		this.delegate = (SSLSocketFactory)SSLSocketFactory.getDefault();
		this.config = registry;
	}

	/** Applies the configured receive buffer size and registers the socket. */
	public final Socket trackSocket(Socket socket) throws SocketException {
		int bufferSize = this.config.receiveBufferSize;
		// A size of zero or less leaves the socket's default receive buffer untouched.
		if (bufferSize > 0) {
			socket.setReceiveBufferSize(bufferSize);
		}
		// If setting the buffer size throws, the socket is not added to the registry.
		this.config.sockets.add(socket);
		return socket;
	}

	@Override
	public final Socket createSocket(String host, int port) throws IOException {
		return this.trackSocket(this.delegate.createSocket(host, port));
	}

	@Override
	public final String[] getDefaultCipherSuites() {
		return this.delegate.getDefaultCipherSuites();
	}

	@Override
	public final String[] getSupportedCipherSuites() {
		return this.delegate.getSupportedCipherSuites();
	}

	@Override
	public final Socket createSocket(String str, int i, InetAddress localAddress, int localPort) throws IOException {
		return trackSocket(this.delegate.createSocket(str,i, localAddress, localPort));
	}

	@Override
	public final Socket createSocket(InetAddress host, int port) throws IOException {
		return trackSocket(this.delegate.createSocket(host, port));
	}

	@Override
	public final Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
		return trackSocket(this.delegate.createSocket(address, port,  localAddress, localPort));
	}

	@Override
	public final Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
		return trackSocket(delegate.createSocket(socket, host, port, autoClose));
	}
}
