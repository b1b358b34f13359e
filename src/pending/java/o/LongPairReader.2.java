package o;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class LongPairReader extends SwipeRefreshStatedispatchScrollDelta2.native_onBookmarkMouseUpEvent {
    public LongPairReader(Ed25519PartialXYZT source, SwipeRefreshStatedispatchScrollDelta2.effectTypeIsVoIP format, long offset, int index) throws IOException {
        ByteBuffer byteBuffer = ByteBuffer.allocate(8);
        byteBuffer.order(format.effectTypeIsVoIP ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        offset += (long)(index << 4);
        source.effectTypeIsVoIP(byteBuffer, offset, 8);
        this.BuiltInFictitiousFunctionClassFactory = byteBuffer.getLong();
        source.effectTypeIsVoIP(byteBuffer, offset + 8L, 8);
        this.ProtoBufTypeBuilder = byteBuffer.getLong();
    }
}
