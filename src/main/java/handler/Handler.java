package handler;

/**
 * One handler of a HandlerSet.
 */
public interface Handler {
}
