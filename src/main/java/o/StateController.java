package o;

/**
 * Contract for a controller that can be reset, unlocked and asked for its current state.
 */
public interface StateController
{
    void reset();
    
    ControllerState state();
    
    void unlock();
}
