/*
 * Package-private holder for one Host, which both creates HostEntries.Entry values from three ints
 * and an object and accepts entries.
 */
package app;

import o.HostEntries;

final class EntryHostHolder {
    final Host host;
    
    EntryHostHolder(Host host) {
        this.host = host;
    }
    
    interface Host {
        void accept(HostEntries.Entry entry);
        
        HostEntries.Entry create(final int n, final int n2, final int n3, final Object o);
    }
}
