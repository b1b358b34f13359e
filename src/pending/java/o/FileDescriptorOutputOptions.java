/*
 * Wraps a Source and forwards the file descriptor, the size, equality and hashing to it, so two
 * instances are equal exactly when their sources are equal.
 */
package o;

import android.os.ParcelFileDescriptor;

public final class FileDescriptorOutputOptions extends OutputOptions
{
    private final Source source;
    
    FileDescriptorOutputOptions(final Source source) {
        this.source = source;
    }
    
    public final ParcelFileDescriptor getFileDescriptor() {
        return this.source.getParcelFileDescriptor();
    }
    
    @Override
    public final long getSize() {
        return this.source.getSize();
    }
    
    @Override
    public final String toString() {
        // Reuses the source's text but swaps only the first occurrence of the internal class name
        // for this class's name.
        return this.source.toString().replaceFirst("FileDescriptorOutputOptionsInternal", "FileDescriptorOutputOptions");
    }
    
    @Override
    public final boolean equals(final Object o) {
        return this == o || (o instanceof FileDescriptorOutputOptions && this.source.equals(((FileDescriptorOutputOptions)o).source));
    }
    
    @Override
    public final int hashCode() {
        return this.source.hashCode();
    }
    
    /**
     * Supplies the size and descriptor that the outer class exposes; subclasses decide where both
     * come from.
     */
    abstract static class Source
    {
        abstract long getSize();
        
        abstract ParcelFileDescriptor getParcelFileDescriptor();
    }
}
