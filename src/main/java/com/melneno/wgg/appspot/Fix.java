/*
 * Overwrites DataText.fullCountries cells from Main.fix. set takes the |L| section for
 * Main.language, counting 0 as 1, and setLang passes each |x| record of exactly four |-separated
 * fields to data.
 */
package com.melneno.wgg.appspot;

public class Fix {
	public void set(){
		String[] lspt = Main.fix.split("\\|L\\|");
		if(Main.language == 0)Main.language = 1;
		String sset = "";
		try{sset = lspt[Main.language -1];
		} catch (Exception e) {}
		if(sset != null && sset != ""){
			setLang(sset);
		}
	}
	public void setLang(String aset){
		aset = (aset.contains("XNEWLINEX"))? aset.replace("XNEWLINEX", "\n") : aset;
		aset = (aset.contains("XNEWLINECURRX"))? aset.replace("XNEWLINECURRX", "\n"+"\u200e") : aset;
		String qs[] = aset.split("\\|x\\|");
		for(int i=0;i<qs.length;i++){
			String qc[] = qs[i].split("\\|");
			if(qc.length == 4){
				data(qc[0], qc[1], qc[2], qc[3]);
			}
		}
	}
	public void data(String a, String b, String c, String d){
		try{
			// A value of "#" stores an empty cell; bad numbers or indices are silently skipped.
			d = (d.intern() == "#") ? "" : d;
			DataText.fullCountries[Integer.valueOf(a)][Integer.valueOf(b)][Integer.valueOf(c)] = d;
		}catch (Exception e) {}
	}
}
