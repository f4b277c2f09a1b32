/*
 * Share button listener that sets share code 6, the best-score ranking, then calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Publish6 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook.publish = 6;
        Menu1Facebook.login();
    }
}
