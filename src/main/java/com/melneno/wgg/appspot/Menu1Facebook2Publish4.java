/*
 * Share button listener that sets share code 4, the monthly ranking, then calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Publish4 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook.publish = 4;
        Menu1Facebook.login();
    }
}
