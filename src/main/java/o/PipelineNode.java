package o;

/** A pipeline node; write() writes its data and returns the position reached. */
public interface PipelineNode {
    long write();
}
