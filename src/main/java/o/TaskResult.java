package o;

public class TaskResult {
}
