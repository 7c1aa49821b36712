package com.obdarex.socket;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * The socket's codec: SocketProtocolEncoder frames outgoing packets, SocketProtocolDecoder reads
 * incoming ones (its state is kept per session, so one instance of each serves all sessions).
 */
public class SocketCodecFactory implements ProtocolCodecFactory {

    /**
     * Both instances are shared by all sessions, so any decoding state must live in the session
     * and not in fields.
     */
    private final ProtocolEncoder mEncoder = new SocketProtocolEncoder();
    private final ProtocolDecoder mDecoder = new SocketProtocolDecoder();

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return mEncoder;
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return mDecoder;
    }
}
