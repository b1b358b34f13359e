package o;

public final class NoteIconCreator implements InstanceFactory
{
    @Override
    public final Object create(final InstanceSource source, final CreationContext context) {
        // Each call creates a new NoteIcon from the source's dependency.
        return new NoteIcon(source.dependency);
    }
}
