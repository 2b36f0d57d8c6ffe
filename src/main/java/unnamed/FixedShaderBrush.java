/*
 * A paint source that returns the one shader it was built with, whatever size is requested.
 */
package unnamed;

import android.graphics.Shader;

public final class FixedShaderBrush extends ShaderPaintSource {
   public final Shader shader;

   public FixedShaderBrush(Shader shader) {
      super();
      this.shader = shader;
   }

   @Override
   public final Shader shaderForSize(long size) {
      return this.shader;
   }
}
