package app.configure;

import model.FrameType;

// Maps FrameType ordinals to switch cases; the first constant maps to case 1.
public abstract class BackgroundTypeMappings {
   public static final int[] mapping;

   static {
      int[] ordinals = new int[FrameType.values().length];
      try {
         // Other entries stay 0, so any later constant matches no case.
         ordinals[0] = 1;
      } catch (NoSuchFieldError e) {
      }
      mapping = ordinals;
   }
}
