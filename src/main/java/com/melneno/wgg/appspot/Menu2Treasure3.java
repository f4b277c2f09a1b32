/*
 * Runs a pick-three-of-25 reward screen. The values of Data.ARR_TREASURE_LIFE are shuffled and
 * laid out as a 5x5 grid of hidden numbers under chest buttons. Each tap reveals one value, stores
 * its cell index in tr1 to tr3, lowers the pick counter and adds the value to total. After the
 * third pick every value is shown and the chests stop reacting. Next is also enabled then; it
 * copies the totals into Main.arrTreasure and opens MenuConnect. Each position field records
 * Create's counter before a batch, so base + i * 5 + j addresses cell (i, j) in every grid.
 */
package com.melneno.wgg.appspot;

import android.view.Gravity;
import android.view.View;

public class Menu2Treasure3 {
    static int treasure;
    static int total;
    static int txtChoose;
    static int btnChest;
    static int txtTreasure;
    static int tr1, tr2, tr3, txtTotal, btnNext, imgTreasure;
    static void goStart() {
        Create.start();
        Main.goPage = 0;
        treasure = 3;
        total = 0;
        // Cloning leaves the shared table untouched; the random indices below assume it holds at
        // least 25 entries.
        int[] arr = Data.ARR_TREASURE_LIFE.clone();
        // shuffle the 25 rewards by random swaps
        for (int i = 0; i < 100; i++) {
            int r1 = Main.random.nextInt(25);
            int r2 = Main.random.nextInt(25);
            int temp = arr[r1];
            arr[r1] = arr[r2];
            arr[r2] = temp;
        }
        // The click listeners read cell values from this copy, indexed as i * 5 + j.
        final int[] FinArrTreasure = arr.clone();
        Create.frameBackground(100, 0, 900, 1000, 5);
        Create.txt(Main.txtLarge, DataText.treasure, 105, 50, 100, 900);
        Create.frame(100, 0, 900, 1000, 5);

        Create.img(R.drawable.heart_plus, 125, 100, 65, 104);
        Create.img(R.drawable.heart_plus, 125, 796, 65, 104);
        // Taken after the two heart_plus images, so it indexes the first of the 25 grid hearts.
        imgTreasure = Create.imgPosition;
        for(int i = 0; i < 5; i++) {
            for(int j = 0; j < 5; j++) {
                // For example, i = 2 and j = 3 gives cell index 13, drawn at 450 and 644.
                Create.img(R.drawable.heart, i * 105 + 240, j * 184 + 92, 65, 104);
            }
        }
        txtTreasure = Create.txtPosition;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                Create.txt(Main.txtNormal, "" + FinArrTreasure[i * 5 + j], i * 105 + 220, j * 184 + 60, 105, 168);
                // Each value stays hidden until its chest is tapped.
                Main.txtView[Create.txtPosition-1].setVisibility(View.INVISIBLE);
            }
        }
        btnChest = Create.btnPosition;
        for(int i = 0; i < 5; i++) {
            for(int j = 0; j < 5; j++) {
                Create.btn(R.drawable.gift, 0.0F, "", i * 105 + 200, j * 184 + 60, 105, 168);
            }
        }
        for(int i = 0; i < 5; i++) {
            for(int j = 0; j < 5; j++) {
                final int FINi = i;
                final int FINj = j;
                // The chest, text and heart grids are all built in the same i, j order, so one
                // offset from each base names the same cell in all three.
                Main.btnView[btnChest + i * 5 + j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hiding the chest keeps it from taking further clicks, so a cell cannot
                        // be picked twice.
                        Main.btnView[btnChest + FINi * 5 + FINj].setVisibility(View.INVISIBLE);
                        Main.txtView[txtTreasure + FINi * 5 + FINj].setVisibility(View.VISIBLE);
                        // treasure counts down 3, 2, 1, so the first pick lands in tr1, the second
                        // in tr2 and the third in tr3.
                        if(treasure == 3) {
                            tr1 = FINi * 5 + FINj;
                        } else if(treasure == 2) {
                            tr2 = FINi * 5 + FINj;
                        } else {
                            tr3 = FINi * 5 + FINj;
                        }
                        treasure--;
                        Main.txtView[txtChoose].setText(DataText.choose + ": " + treasure);
                        // Picks worth 5, 10 and 20 would show +35.
                        total += FinArrTreasure[FINi * 5 + FINj];
                        Main.txtView[txtTotal].setText("+" + total);
                        // On the third pick the grid is settled.
                        if(treasure == 0) {
                            Main.txtView[txtChoose].setText("");
                            for(int i = 0; i < 5; i++) {
                                for(int j = 0; j < 5; j++) {
                                    if(i * 5 + j != tr1 && i * 5 + j != tr2 && i * 5 + j != tr3) {
                                        // This covers every cell that was not picked.
                                        Create.img(R.drawable.sf241_half, i * 105 + 200, j * 184 + 60, 105, 168);
                                    }
                                }
                            }
                            for(int i = 0; i < 5; i++) {
                                for(int j = 0; j < 5; j++) {
                                    if(i * 5 + j != tr1 && i * 5 + j != tr2 && i * 5 + j != tr3) {
                                        Create.img(R.drawable.sf241_half, i * 105 + 200, j * 184 + 60, 105, 168);
                                    }
                                }
                            }
                            for(int i = 0; i < 5; i++) {
                                for (int j = 0; j < 5; j++) {
                                    // Lifts the hearts and values above the overlay images just
                                    // added.
                                    Main.imgView[imgTreasure + i * 5 + j].bringToFront();
                                    Main.txtView[txtTreasure + i * 5 + j].bringToFront();
                                    Main.txtView[txtTreasure + i * 5 + j].setVisibility(View.VISIBLE);
                                }
                            }
                            for(int i = 0; i < 5; i++) {
                                for(int j = 0; j < 5; j++) {
                                    if(i * 5 + j != tr1 && i * 5 + j != tr2 && i * 5 + j != tr3) {
                                        Create.img(R.drawable.sf241_half, i * 105 + 200, j * 184 + 60, 105, 168);
                                    }
                                }
                            }
                            // all picks made: chests no longer react
                            for(int i = 0; i < 5; i++) {
                                for (int j = 0; j < 5; j++) {
                                    Main.btnView[btnChest + i * 5 + j].setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                }
                            }
                            // Next becomes usable only after all three picks.
                            Main.btnView[btnNext].setEnabled(true);
                            Create.setBtnImage(btnNext, Main.base);
                        }
                    }
                });
            }
        }
        // Set after the listeners were attached, but the listeners read these only when clicked,
        // by which time they hold the right indices.
        txtChoose = Create.txtPosition;
        Create.txt(Main.txtNormal, DataText.choose + ": "+treasure, 725, 50, 50, 900);
        txtTotal = Create.txtPosition;
        Create.txt(Main.txtLarge, "+" + total, 780, 50, 60, 450);
        Main.txtView[Create.txtPosition-1].setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        Create.img(R.drawable.heart_plus, 780, 510, 60, 96);

        btnNext = Create.btnPosition;
        Create.btn(Main.base, Main.txtNormal, DataText.next, 870, 275, 100, 450);
        Main.btnView[btnNext].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the reward results for Menu2Treasure4, which reads slots 0, 2 and 3.
                Main.arrTreasure[0] = Menu2Treasure.totalXp;
                Main.arrTreasure[1] = 0;
                Main.arrTreasure[2] = Menu2Treasure2.total;
                Main.arrTreasure[3] = Menu2Treasure3.total;
                Main.arrTreasure[4] = 1;
                // Hands the current and next level XP to the summary screen before it is opened.
                Menu2Treasure4.now = Main.arrLevelNowNext[0];
                Menu2Treasure4.next = Main.arrLevelNowNext[1];
                MenuConnect.goStart(5);
            }
        });
        // Starts disabled until the three picks are made.
        Main.btnView[btnNext].setEnabled(false);
        Create.setBtnImage(btnNext, R.drawable.blue_button_off);

        Create.end();
    }
}
