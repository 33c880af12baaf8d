/*
 * Returns the current value of a Lottie animation state as a boxed Float each time it is called.
 */
package app.ui2;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.jvm.functions.Function0;

public final class AnimationProgressGetter implements Function0 {
   public final int kind;
   public final LottieAnimationState state;

   public AnimationProgressGetter(LottieAnimationState state, int kind) {
      this.kind = kind;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      float progress;
      // All five branches run the same read, so kind never changes the result.
      switch(this.kind) {
         case 0:
            // The state value is cast to Number before it is unboxed, so a non-numeric value
            // throws ClassCastException.
            progress = ((Number)this.state.getValue()).floatValue();
            break;
         case 1:
            progress = ((Number)this.state.getValue()).floatValue();
            break;
         case 2:
            progress = ((Number)this.state.getValue()).floatValue();
            break;
         case 3:
            progress = ((Number)this.state.getValue()).floatValue();
            break;
         default:
            progress = ((Number)this.state.getValue()).floatValue();
      }

      return Float.valueOf(progress);
   }
}
