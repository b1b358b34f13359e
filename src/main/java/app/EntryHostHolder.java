package app;

import o.otc_subscriber_set_preferred_resolution;

/**
 * host is final, so this holder always refers to the Host it was built with.
 */
final class EntryHostHolder {
    final Host host;
    
    EntryHostHolder(Host host) {
        this.host = host;
    }
    
    interface Host {
        void accept(otc_subscriber_set_preferred_resolution.effectTypeIsVoIP entry);
        
        otc_subscriber_set_preferred_resolution.effectTypeIsVoIP create(final int n, final int n2, final int n3, final Object o);
    }
}
