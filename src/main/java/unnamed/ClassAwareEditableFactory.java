/*
 * Creates editables by wrapping the source in a ClassAwareSpannableBuilder whenever a class is
 * stored in editableClass, and otherwise falls back to the platform default.
 */
package unnamed;

import android.text.Editable;

public final class ClassAwareEditableFactory extends Editable.Factory {
   public static volatile ClassAwareEditableFactory instance;
   public static Class editableClass;
   public static final Object lock = new Object();

   @Override
   public final Editable newEditable(CharSequence source) {
      Class<?> clazz = editableClass;
      return (Editable)(clazz != null ? new ClassAwareSpannableBuilder(clazz, source) : super.newEditable(source));
   }
}
