package app.binding;

import handler.Handler2;

public interface HandlerSet {
  Handler2[] getHandlers();

  Class<?> getType();

  HandlerSet derive();
}
