/*
 * Picks a client certificate and private key by the peer's host name, with `entries` mapping
 * lower-cased host names to key entries. During a handshake, JSSE calls a choose method to get an
 * alias, then passes that alias to `getCertificateChain` and `getPrivateKey`. Both choose methods
 * lower-case the peer host and return it only when the map holds it. Otherwise they return null,
 * and no client certificate is sent. On the server side no alias is ever chosen or listed.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509ExtendedKeyManager;

public final class AliasKeyManager extends X509ExtendedKeyManager {
    /**
     * Keys must already be lower-cased to match. The constructor keeps the caller's map itself, so
     * later changes to that map show up here.
     */
    public final Map<String, KeyEntry> entries;

    public AliasKeyManager(Map<String, KeyEntry> map) {
        this.entries = map;
    }

    // The alias is the lower-cased peer host, if a key is registered for it.
    @Override
    public String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        SSLSocket sslSocket = socket instanceof SSLSocket ? (SSLSocket) socket : null;
        String alias = null;
        // A handshake session exists only on an SSLSocket that is mid-handshake; a null or plain
        // socket gives null here.
        SSLSession handshakeSession = sslSocket != null ? sslSocket.getHandshakeSession() : null;
        String fallbackHost = null;
        String peerHost = handshakeSession != null ? handshakeSession.getPeerHost() : null;
        // Without a session host, falls back to the remote address. `getHostString` returns the
        // host name or the literal address without a reverse lookup.
        if (peerHost == null) {
            SocketAddress socketAddress = socket != null ? socket.getRemoteSocketAddress() : null;
            InetSocketAddress inetSocketAddress = socketAddress instanceof InetSocketAddress ? (InetSocketAddress) socketAddress : null;
            if (inetSocketAddress != null) {
                fallbackHost = inetSocketAddress.getHostString();
            }
            peerHost = fallbackHost;
        }
        if (peerHost != null) {
            // Locale.ROOT makes "Example.COM" become "example.com" whatever the default locale is.
            String lowerCase = peerHost.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            if (this.entries.containsKey(lowerCase)) {
                alias = lowerCase;
            }
        }
        // Null when no host is known or none is registered, so the handshake continues without a
        // client certificate.
        return alias;
    }

    @Override
    public String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers, SSLEngine engine) {
        // The engine variant has only the engine's peer host; there is no address fallback.
        String peerHost = engine != null ? engine.getPeerHost() : null;
        String alias = null;
        if (peerHost != null) {
            String lowerCase = peerHost.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            if (this.entries.containsKey(lowerCase)) {
                alias = lowerCase;
            }
        }
        return alias;
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        // Returning null means this manager never supplies a server key.
        return null;
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        // An unknown alias yields null. The returned array is the entry's own field.
        KeyEntry entry = this.entries.get(alias);
        if (entry != null) {
            return entry.certificates;
        }
        return null;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {
        // Lists every registered host, ignoring keyType and issuers.
        return (String[]) this.entries.keySet().toArray(new String[0]);
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {
        KeyEntry entry = this.entries.get(alias);
        if (entry != null) {
            return entry.privateKey;
        }
        return null;
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }
}
