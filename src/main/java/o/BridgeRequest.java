/*
 * Describes a request sent to a binary bridge, made up of a match id, message resolver, controller
 * cache and byte serializer, all supplied through the nested abstract builder.
 */
package o;

abstract class BridgeRequest {

    public abstract String getMatchId();

    public abstract BinaryBridge getBridge();

    public abstract MessageResolver getMessageResolver();

    abstract ControllerCache<?> getControllerCache();

    abstract Serializer<?, byte[]> getSerializer();

    /**
     * The cache, resolver and serializer setters are package-private, so only this package can
     * supply them.
     */
    public abstract static class Builder {
        abstract Builder setControllerCache(ControllerCache<?> controllerCache);

        public abstract Builder setMatchId(String matchId);

        abstract Builder setMessageResolver(MessageResolver messageResolver);

        public abstract Builder setBridge(BinaryBridge bridgeSendBinary);

        abstract Builder setSerializer(Serializer<?, byte[]> serializer);

        public abstract BridgeRequest build();
    }
}
