/*
 * Interface pairing an array of handlers with a class, and yielding derived sets.
 */
package app.binding;

import handler.Handler;

public interface HandlerSet {
  Handler[] getHandlers();

  Class<?> getType();

  HandlerSet derive();
}
