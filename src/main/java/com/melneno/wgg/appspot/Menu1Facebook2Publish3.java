/*
 * Share button listener that sets share code 3, the yearly ranking, then calls login().
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Publish3 implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook.publish = 3;
        Menu1Facebook.login();
    }
}
