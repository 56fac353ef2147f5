/*
 * Dialog button listener that dismisses its dialog for case index 0 or 1 and does nothing for any
 * other index.
 */
package app.configure;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
   public final int caseIndex;

   public DismissClickListener(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch (this.caseIndex) {
         case 0:
            dialog.dismiss();
            return;
         case 1:
            dialog.dismiss();
            return;
         default:
            return;
      }
   }
}
