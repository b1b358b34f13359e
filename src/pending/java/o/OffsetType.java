package o;

final class OffsetType extends ForwardingMediaInput {
    private final long offset;

    public OffsetType(MediaInput mediaInput, long j) {
        super(mediaInput);
        if (mediaInput.getPosition() < j) {
            throw new IllegalArgumentException();
        }
        this.offset = j;
    }

    @Override // o.ForwardingMediaInput
    public final long getPosition() {
        return super.getPosition() - this.offset;
    }

    @Override // o.ForwardingMediaInput
    public final long getPeekPosition() {
        return super.getPeekPosition() - this.offset;
    }

    @Override // o.ForwardingMediaInput
    public final long getLength() {
        return super.getLength() - this.offset;
    }
}
