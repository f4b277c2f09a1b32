/*
 * Back-button listener: it hides the share screen's views through goEnd() first, then sets
 * Main.goPage to the stored return page.
 */
package com.melneno.wgg.appspot;

import android.view.View;

class Menu1Facebook2Back implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Menu1Facebook2.goEnd();
        Main.goPage = Menu1Facebook2.page;
    }
}
