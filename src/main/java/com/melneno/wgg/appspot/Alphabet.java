/*
 * Converts text from Latin letters to characters of the Unicode Cyrillic block, and applies that
 * conversion in place to the shared static text held in DataText. convert is a pure
 * string-to-string mapping built from an ordered chain of literal replacements, with two-letter
 * pairs handled before single letters. serbianLatinToCyrillic checks DataText.game, then walks the
 * text arrays, the three-level fullCountries table and a long list of single text fields. It
 * writes each converted value back to the same slot or field. Because the work is done on static
 * fields, anything that reads DataText afterwards sees the converted text, and the guard on
 * DataText.game makes later calls return early once that field itself has been converted.
 */
package com.melneno.wgg.appspot;

/**
 * Holds no fields of its own; an instance only carries the two methods, and all the state they
 * change lives in DataText.
 */
public class Alphabet {

	    /**
	     * Builds the result by running the whole string through one literal, non-regex
	     * String.replace per mapping, each pass replacing every occurrence before the next pass
	     * starts. Every replacement produces a character from the U+0400 block, and no later
	     * pattern matches such a character, so calling convert on its own output returns it
	     * unchanged. Characters without a mapping are copied through as they are, such as digits,
	     * spaces, punctuation and the Latin letters Q, W, X and Y in either case.
	     */
	    public String convert(String latin)
	    { 
	        // Check for null or empty string 
	        if (latin == null || latin == "") 
	        { 
	            // A null input is returned as null before any replace call, so callers can pass
	            // fields that were never set without getting a NullPointerException.
	            return latin; 
	        }
	  
	        // Replace all characters one by one 
	        latin = latin.replace("D\u017e", "\u040F"); 
	        latin = latin.replace("Lj", "\u0409"); 
	        latin = latin.replace("Nj", "\u040A"); 
	        // Only the capital-then-lower and all-lower forms of each pair are listed, so an
	        // all-capital pair such as "LJ" or "NJ" is not matched here and becomes two characters
	        // through the single-letter passes.
	        latin = latin.replace("d\u017e", "\u045F"); 
	        latin = latin.replace("lj", "\u0459"); 
	        latin = latin.replace("nj", "\u045A");
	        // From here on every mapping is one character to one character, and no target is a
	        // later source, so the order of these passes does not change the outcome; the text
	        // only shrinks by one character for each pair matched above.
	        latin = latin.replace("A", "\u0410");
	        latin = latin.replace("B", "\u0411"); 
	        latin = latin.replace("V", "\u0412");
	        latin = latin.replace("G", "\u0413"); 
	        latin = latin.replace("D", "\u0414"); 
	        // U+0110 and the other accented capitals are separate code points from their base
	        // letters, so the plain "D" pass above does not touch them, and each needs its own
	        // replacement.
	        latin = latin.replace("\u0110", "\u0402");
	        latin = latin.replace("E", "\u0415"); 
	        latin = latin.replace("\u017D", "\u0416"); 
	        latin = latin.replace("Z", "\u0417");
	        latin = latin.replace("I", "\u0418");
	        latin = latin.replace("J", "\u0408"); 
	        latin = latin.replace("K", "\u041A"); 
	        latin = latin.replace("L", "\u041B"); 
	        latin = latin.replace("M", "\u041C");
	        latin = latin.replace("N", "\u041D");
	        latin = latin.replace("O", "\u041E");
	        latin = latin.replace("P", "\u041F"); 
	        latin = latin.replace("R", "\u0420");
	        latin = latin.replace("S", "\u0421");
	        latin = latin.replace("T", "\u0422");
	        latin = latin.replace("\u0106", "\u040B"); 
	        latin = latin.replace("U", "\u0423");
	        latin = latin.replace("F", "\u0424");
	        latin = latin.replace("H", "\u0425");
	        latin = latin.replace("C", "\u0426"); 
	        latin = latin.replace("\u010C", "\u0427"); 
	        latin = latin.replace("\u0160", "\u0428"); 
	        // Lower-case letters are mapped in a second run that mirrors the upper-case run, so
	        // case is kept: "Ab" becomes capital U+0410 followed by small U+0431.
	        latin = latin.replace("a", "\u0430");
	        latin = latin.replace("b", "\u0431");
	        latin = latin.replace("v", "\u0432");
	        latin = latin.replace("g", "\u0433");
	        latin = latin.replace("d", "\u0434");
	        latin = latin.replace("\u0111", "\u0452");
	        latin = latin.replace("e", "\u0435");
	        // A lower-case U+017E that follows "d" was already consumed by the pair pass at the
	        // top, so only a free-standing one reaches this replacement.
	        latin = latin.replace("\u017E", "\u0436"); 
	        latin = latin.replace("z", "\u0437");
	        latin = latin.replace("i", "\u0438"); 
	        latin = latin.replace("j", "\u0458");
	        latin = latin.replace("k", "\u043A");
	        latin = latin.replace("l", "\u043B");
	        latin = latin.replace("m", "\u043C"); 
	        latin = latin.replace("n", "\u043D");
	        latin = latin.replace("o", "\u043E");
	        latin = latin.replace("p", "\u043F");
	        latin = latin.replace("r", "\u0440");
	        latin = latin.replace("s", "\u0441"); 
	        latin = latin.replace("t", "\u0442");
	        latin = latin.replace("\u0107", "\u045B");
	        latin = latin.replace("u", "\u0443");
	        latin = latin.replace("f", "\u0444");
	        latin = latin.replace("h", "\u0445");
	        latin = latin.replace("c", "\u0446");
	        latin = latin.replace("\u010D", "\u0447");
	        latin = latin.replace("\u0161", "\u0448");
	  
	        // Java strings are immutable, so the caller sees the conversion only through this
	        // return value; the argument object is left as it was.
	        return latin; 
	    } 
	
	
	
	
	
	
	    /**
	     * Rewrites the shared DataText text in place by calling convert on each value and storing
	     * the result back under the same slot or field name. It returns nothing, and callers see
	     * its effect only through DataText. Each value is converted independently of the others,
	     * so the order of the groups does not change the converted text.
	     */
	    public void serbianLatinToCyrillic()
	    {
	    	// Runs the conversion only when DataText.game contains an upper-case "I" or a
	    	// lower-case "g"; the check is case-sensitive, so a value with only "i" or "G" does
	    	// not pass. Every "I" and "g" in DataText.game is replaced once that field is
	    	// converted below, after which this check fails and the method returns without doing
	    	// anything.
	    	if (!DataText.game.contains("I") && !DataText.game.contains("g")) return;
	    		
	    	// Everything after the guard sits in one try block, so a failure in any group skips
	    	// all the remaining groups, not just the one value that failed.
	    	try
	    	{
	        // A null element stays null because convert returns it as is, but a null array would
	        // throw on .length and end the run here.
	        for (int i = 0; i < DataText.arrOptTxt.length; i++)
	        {
	            // Writing into arrOptTxt[i] changes the array held by DataText, so every holder of
	            // a reference to this array sees the new text.
	            DataText.arrOptTxt[i] = convert(DataText.arrOptTxt[i]);
	        }
	    
	        for (int i = 0; i < DataText.arrCntTxt.length; i++)
	        {
	            DataText.arrCntTxt[i] = convert(DataText.arrCntTxt[i]);
	        }

	        for (int i = 0; i < DataText.arrAchTxt.length; i++)
	        {
	            DataText.arrAchTxt[i] = convert(DataText.arrAchTxt[i]);
	        }

	        for (int i = 0; i < DataText.arrAchInfoTxt.length; i++)
	        {
	            DataText.arrAchInfoTxt[i] = convert(DataText.arrAchInfoTxt[i]);
	        }

	        for (int i = 0; i < DataText.arrMonthTxt.length; i++)
	        {
	            DataText.arrMonthTxt[i] = convert(DataText.arrMonthTxt[i]);
	        }

	        for (int i = 0; i < DataText.arrDayTxt.length; i++)
	        {
	            DataText.arrDayTxt[i] = convert(DataText.arrDayTxt[i]);
	        }

	        // fullCountries is walked as a three-level table: k selects an outer group, i a row in
	        // that group and j a column in that row. Each bound is read from the array actually
	        // being walked, so groups and rows may differ in length.
	        for (int k = 0; k < DataText.fullCountries.length; k++)
	        {
	            for (int i = 0; i < DataText.fullCountries[k].length; i++)
	            {
	                // A row shorter than 15 or 23 elements never reaches the special columns;
	                // every other column index gets a plain convert call.
	                for (int j = 0; j < DataText.fullCountries[k][i].length; j++)
	                {
	                    // columns 1, 22 and 23 are left unconverted
	                    if (j != 22 && j != 23 && j != 1)
	                    {
	                        // column 14: only the part before the first "(" is converted
	                        if (j == 14)
	                        {
	                            // contains is called on the cell directly, so a null cell in
	                            // column 14 throws a NullPointerException that ends the whole run;
	                            // null cells in other columns pass through convert untouched.
	                            if (DataText.fullCountries[k][i][j].contains("("))
	                            {
	                                // split takes a regular expression, hence the escaped
	                                // parenthesis, and the limit of 2 cuts only at the first "(":
	                                // for "Abc (Xyz)", parts[0] is "Abc " and parts[1] is "Xyz)",
	                                // and any later parentheses stay inside parts[1]. Because the
	                                // cell is known to contain "(", the limit always yields
	                                // exactly two parts, even when "(" is the last character.
	                                String[] parts = DataText.fullCountries[k][i][j].split("\\(", 2);
	                                // Only parts[0] is converted, and the "(" removed by split is
	                                // put back, so "Abc (Xyz)" becomes U+0410 U+0431 U+0446, a
	                                // space, then "(Xyz)" unchanged.
	                                DataText.fullCountries[k][i][j] = convert(parts[0]) + "(" + parts[1];
	                            }
	                            else
	                            {
	                                // Without a "(", the whole cell is converted, the same as any
	                                // ordinary column.
	                                DataText.fullCountries[k][i][j] = convert(DataText.fullCountries[k][i][j]);
	                            }
	                        }
	                        else
	                        {
	                            DataText.fullCountries[k][i][j] = convert(DataText.fullCountries[k][i][j]);
	                        }
	                    }
	                }
	            }
	        }

	        // From here on, single static fields are converted one at a time, each read and
	        // written back under the same name. Null fields remain null, and text already in
	        // Cyrillic is left as it is, because convert ignores characters it has produced.
	        DataText.loadingData = convert(DataText.loadingData);
	        DataText.loading = convert(DataText.loading);
	        DataText.savingData = convert(DataText.savingData);
	        
	        DataText.yourScoreIsNotSaved = convert(DataText.yourScoreIsNotSaved);
	        DataText.gameSaved = convert(DataText.gameSaved);
	        
	        DataText.newGame = convert(DataText.newGame);
	        // This is the field the guard at the top reads. If an exception stops the run before
	        // this point, the guard still passes and a later call repeats the whole run. That
	        // repeat is harmless for values already converted, since convert leaves its own output
	        // unchanged.
	        DataText.game = convert(DataText.game);
	        DataText.settings = convert(DataText.settings);
	        DataText.achievements = convert(DataText.achievements);
	        DataText.encyclopedia = convert(DataText.encyclopedia);
	        DataText.menu = convert(DataText.menu);    
	        DataText.quests = convert(DataText.quests);
	        
	        DataText.back = convert(DataText.back);
	        DataText.leaderboard = convert(DataText.leaderboard);
	        DataText.shop = convert(DataText.shop);
	        DataText.level = convert(DataText.level);
	        DataText.start = convert(DataText.start);
	        DataText.countries = convert(DataText.countries);
	        
	        DataText.options = convert(DataText.options);
	        DataText.selectAll = convert(DataText.selectAll);
	        DataText.unSelectAll = convert(DataText.unSelectAll);
	        DataText.difficulty = convert(DataText.difficulty);
	        
	        DataText.religion = convert(DataText.religion);
	        DataText.religionE = convert(DataText.religionE);
	        DataText.christian = convert(DataText.christian);
	        DataText.christianUpper = convert(DataText.christianUpper);
	        DataText.muslim = convert(DataText.muslim);
	        DataText.muslimUpper = convert(DataText.muslimUpper);
	        DataText.unaffiliated = convert(DataText.unaffiliated);
	        DataText.unaffiliatedUpper = convert(DataText.unaffiliatedUpper);
	        DataText.hindu = convert(DataText.hindu);
	        DataText.hinduUpper = convert(DataText.hinduUpper);
	        DataText.buddhist = convert(DataText.buddhist);
	        DataText.buddhistUpper = convert(DataText.buddhistUpper);
	        DataText.folk = convert(DataText.folk);
	        DataText.folkUpper = convert(DataText.folkUpper);
	        DataText.otherReligion = convert(DataText.otherReligion);
	        DataText.jewish = convert(DataText.jewish);
	        DataText.jewishUpper = convert(DataText.jewishUpper);
	        
	        DataText.gamePaused = convert(DataText.gamePaused);
	        DataText.trainingCompleted = convert(DataText.trainingCompleted);
	        DataText.continueText = convert(DataText.continueText);
	        DataText.continueGame = convert(DataText.continueGame);
	        DataText.exitQ = convert(DataText.exitQ);
	        DataText.exitMainMenu = convert(DataText.exitMainMenu);
	        DataText.yes = convert(DataText.yes);
	        DataText.no = convert(DataText.no);
	        DataText.hint = convert(DataText.hint);
	        DataText.time = convert(DataText.time);
	        DataText.questions = convert(DataText.questions);
	        DataText.question = convert(DataText.question);
	        DataText.clickToContinue = convert(DataText.clickToContinue);
	        DataText.rightAnswer = convert(DataText.rightAnswer);
	        DataText.wrongAnswer = convert(DataText.wrongAnswer);
	        DataText.timeOut = convert(DataText.timeOut);
	        DataText.small = convert(DataText.small);
	        DataText.tolerance = convert(DataText.tolerance);
	        DataText.kmSquare = convert(DataText.kmSquare);
	        DataText.mileSquare = convert(DataText.mileSquare);
	        DataText.perfect = convert(DataText.perfect);
	        DataText.predictionText = convert(DataText.predictionText);
	        DataText.skipped = convert(DataText.skipped);
	        DataText.totalArea = convert(DataText.totalArea);
	        DataText.inBillionPerYear = convert(DataText.inBillionPerYear);
	        DataText.inUsdPerYear = convert(DataText.inUsdPerYear);
	        DataText.inMeters = convert(DataText.inMeters);
	        DataText.inFeet = convert(DataText.inFeet);
	        DataText.meter = convert(DataText.meter);
	        DataText.feet = convert(DataText.feet);
	        DataText.inYears = convert(DataText.inYears);
	        DataText.years1 = convert(DataText.years1);
	        DataText.years2 = convert(DataText.years2);
	        DataText.years5 = convert(DataText.years5);
	        DataText.childrensPerWoman = convert(DataText.childrensPerWoman);
	        DataText.yearsPerCapita = convert(DataText.yearsPerCapita);
	        DataText.inPercent = convert(DataText.inPercent);
	        DataText.population = convert(DataText.population);
	        DataText.trainingTop = convert(DataText.trainingTop);
	        DataText.trainingText1 = convert(DataText.trainingText1);
	        DataText.trainingText2 = convert(DataText.trainingText2);
	        DataText.trainingButton = convert(DataText.trainingButton);
	        DataText.trainingSkip = convert(DataText.trainingSkip);
	        DataText.practiceCompleted = convert(DataText.practiceCompleted);
	        DataText.practiceFinished = convert(DataText.practiceFinished);
	        DataText.practiceLeft1 = convert(DataText.practiceLeft1);
	        DataText.practiceLeft2 = convert(DataText.practiceLeft2);
	        DataText.practiceLeft5 = convert(DataText.practiceLeft5);
	        DataText.practiceFinish = convert(DataText.practiceFinish);
	        DataText.gameCompleted = convert(DataText.gameCompleted);
	        DataText.totalQuestions = convert(DataText.totalQuestions);
	        DataText.rightAnswers = convert(DataText.rightAnswers);
	        DataText.hintUsed = convert(DataText.hintUsed);
	        
	        // Values in this and the following groups go through the same mapping as all other
	        // text, so any mapped Latin letter is replaced wherever it appears. Apart from the
	        // column rules for fullCountries, nothing is excepted.
	        DataText.username = convert(DataText.username);
	        DataText.password = convert(DataText.password);
	        DataText.passwordConfirm = convert(DataText.passwordConfirm);
	        DataText.userLogin = convert(DataText.userLogin);
	        DataText.login = convert(DataText.login);
	        DataText.newUser = convert(DataText.newUser);
	        DataText.existingUser = convert(DataText.existingUser);
	        DataText.next = convert(DataText.next);
	        DataText.requiredField = convert(DataText.requiredField);
	        DataText.firstCharacter = convert(DataText.firstCharacter);
	        DataText.twoCharacters = convert(DataText.twoCharacters);
	        DataText.fourCharacters = convert(DataText.fourCharacters);
	        DataText.doubleSpace = convert(DataText.doubleSpace);
	        DataText.endLetterSpace = convert(DataText.endLetterSpace);
	        DataText.endLetterDash = convert(DataText.endLetterDash);
	        DataText.specialChar = convert(DataText.specialChar);
	        DataText.country = convert(DataText.country);
	        DataText.countryState = convert(DataText.countryState);
	        DataText.noCountryMatch = convert(DataText.noCountryMatch);
	        DataText.passwordMatch = convert(DataText.passwordMatch);
	        
	        // Latin letters with no mapping, such as q, w, x and y, survive the conversion, so a
	        // value containing them comes out with Cyrillic and Latin characters mixed.
	        DataText.email = convert(DataText.email);
	        DataText.message = convert(DataText.message);
	        DataText.send = convert(DataText.send);
	        DataText.correctEmailRequired = convert(DataText.correctEmailRequired);
	        DataText.thanksForReport = convert(DataText.thanksForReport);
	        DataText.thank = convert(DataText.thank);
	        DataText.wait = convert(DataText.wait);
	        DataText.messageRequired = convert(DataText.messageRequired);
	        
	        DataText.connecting = convert(DataText.connecting);
	        DataText.tryAgain = convert(DataText.tryAgain);
	        DataText.userId = convert(DataText.userId);
	        DataText.noUser = convert(DataText.noUser);
	        DataText.badUserOrPassword = convert(DataText.badUserOrPassword);
	        DataText.registrationComplete = convert(DataText.registrationComplete);
	        DataText.ok = convert(DataText.ok);
	        DataText.cannotConnect = convert(DataText.cannotConnect);
	        
	        DataText.russian = convert(DataText.russian);
	        DataText.serbian = convert(DataText.serbian);
	        DataText.ukrainian = convert(DataText.ukrainian);
	        DataText.keyboard = convert(DataText.keyboard);
	        DataText.distanceIn = convert(DataText.distanceIn);
	        DataText.km = convert(DataText.km);
	        DataText.miles = convert(DataText.miles);
	        DataText.vibration = convert(DataText.vibration);
	        DataText.normal = convert(DataText.normal);
	        DataText.off = convert(DataText.off);
	        DataText.on = convert(DataText.on);
	        DataText.shortTxt = convert(DataText.shortTxt);
	        DataText.longTxt = convert(DataText.longTxt);
	        DataText.textSize = convert(DataText.textSize);
	        
	        DataText.accountSettings = convert(DataText.accountSettings);
	        DataText.change = convert(DataText.change);
	        DataText.changeUsername = convert(DataText.changeUsername);
	        DataText.changePassword = convert(DataText.changePassword);
	        DataText.changeCountry = convert(DataText.changeCountry);
	        DataText.newUsername = convert(DataText.newUsername);
	        DataText.newCountry = convert(DataText.newCountry);
	        DataText.oldPassword = convert(DataText.oldPassword);
	        DataText.newPassword = convert(DataText.newPassword);
	        DataText.confirmNewPassword = convert(DataText.confirmNewPassword);
	        DataText.incorrectPassword = convert(DataText.incorrectPassword);
	        DataText.insertPassword = convert(DataText.insertPassword);
	        DataText.currentPassword = convert(DataText.currentPassword);
	        DataText.insertNewPassword = convert(DataText.insertNewPassword);
	        
	        DataText.notEnoughLife = convert(DataText.notEnoughLife);
	        DataText.notEnoughChests = convert(DataText.notEnoughChests);
	        DataText.congratulations = convert(DataText.congratulations);
	        DataText.newLevel = convert(DataText.newLevel);
	        DataText.unlocked = convert(DataText.unlocked);
	        DataText.newAchievement = convert(DataText.newAchievement);
	        DataText.achievBonus = convert(DataText.achievBonus);
	        DataText.total = convert(DataText.total);
	        
	        DataText.info = convert(DataText.info);
	        DataText.report = convert(DataText.report);
	        DataText.finish = convert(DataText.finish);
	        DataText.finishGame = convert(DataText.finishGame);
	        DataText.search = convert(DataText.search);
	        DataText.treasure = convert(DataText.treasure);
	        DataText.newQuest = convert(DataText.newQuest);
	        DataText.getReward = convert(DataText.getReward);
	        DataText.nextQuest = convert(DataText.nextQuest);
	        DataText.rightAnswers5In = convert(DataText.rightAnswers5In);
	        DataText.rightAnswersIn = convert(DataText.rightAnswersIn);
	        DataText.rightAnswerIn = convert(DataText.rightAnswerIn);
	        DataText.anyQuestion = convert(DataText.anyQuestion);
	        DataText.completed = convert(DataText.completed);
	        DataText.quest = convert(DataText.quest);
	        DataText.questAlreadyCompleted = convert(DataText.questAlreadyCompleted);
	        DataText.reward = convert(DataText.reward);
	        DataText.solveThePuzzle = convert(DataText.solveThePuzzle);
	        DataText.finishThePuzzle = convert(DataText.finishThePuzzle);
	        DataText.wellDone = convert(DataText.wellDone);
	        DataText.choose = convert(DataText.choose);
	        DataText.unlock = convert(DataText.unlock);
	        DataText.unlockAll = convert(DataText.unlockAll);
	        DataText.alreadyUnlock = convert(DataText.alreadyUnlock);
	        DataText.areYouSure = convert(DataText.areYouSure);
	        
	        DataText.error = convert(DataText.error);
	        DataText.errorNo = convert(DataText.errorNo);
	        DataText.errorBad = convert(DataText.errorBad);
	        DataText.errorNoUser = convert(DataText.errorNoUser);
	        DataText.errorMultiple = convert(DataText.errorMultiple);
	        DataText.reportQuestion = convert(DataText.reportQuestion);
	        DataText.buy = convert(DataText.buy);
	        DataText.noAds = convert(DataText.noAds);
	        DataText.newBestScore = convert(DataText.newBestScore);
	        DataText.levelUp = convert(DataText.levelUp);
	        DataText.bonus = convert(DataText.bonus);
	        DataText.bonusToXp = convert(DataText.bonusToXp);
	        
	        DataText.challenge = convert(DataText.challenge);
	        DataText.lowest = convert(DataText.lowest);
	        DataText.highest = convert(DataText.highest);
	        DataText.challengeCompleted = convert(DataText.challengeCompleted);
	        DataText.challengeFinished = convert(DataText.challengeFinished);
	        DataText.allTime = convert(DataText.allTime);
	        DataText.rankings = convert(DataText.rankings);
	        DataText.rank = convert(DataText.rank);
	        DataText.top = convert(DataText.top);
	        DataText.bestScore = convert(DataText.bestScore);
	        DataText.noScore = convert(DataText.noScore);
	        
	        DataText.ratingsAfterGame = convert(DataText.ratingsAfterGame);
	        DataText.share = convert(DataText.share);
	        
	        DataText.medals = convert(DataText.medals);
	        DataText.score = convert(DataText.score);
	        
	        // Short fields get no special handling: a one- or two-letter value is converted letter
	        // by letter like any sentence, and a pair such as "nj" still becomes one character.
	        DataText.st = convert(DataText.st);
	        DataText.nd = convert(DataText.nd);
	        DataText.rd = convert(DataText.rd);
	        DataText.th = convert(DataText.th);
	        DataText.place = convert(DataText.place);
	        
	        DataText.pleaseRead = convert(DataText.pleaseRead);
	        DataText.contactUs = convert(DataText.contactUs);
	        DataText.language = convert(DataText.language);
	        DataText.update = convert(DataText.update);
	        DataText.newVersion = convert(DataText.newVersion);
	        DataText.newVersion2 = convert(DataText.newVersion2);
	        DataText.later = convert(DataText.later);
	        DataText.unlockDifficulties = convert(DataText.unlockDifficulties);
	        DataText.delete = convert(DataText.delete);
	        DataText.enter = convert(DataText.enter);
	        DataText.rateThisApp = convert(DataText.rateThisApp);
	        DataText.doYouEnjoy = convert(DataText.doYouEnjoy);
	        DataText.wouldYouMind = convert(DataText.wouldYouMind);
	        DataText.buyMoreLives = convert(DataText.buyMoreLives);
	        DataText.rateIt = convert(DataText.rateIt);
	        DataText.rated = convert(DataText.rated);
	        DataText.rateNo = convert(DataText.rateNo);
	        DataText.includingVAT = convert(DataText.includingVAT);
	        DataText.vat = convert(DataText.vat);
	        DataText.wikipedia = convert(DataText.wikipedia);
	        
	        DataText.tutorial = convert(DataText.tutorial);
	        DataText.tutorialLevel = convert(DataText.tutorialLevel);
	        DataText.tutorialXp = convert(DataText.tutorialXp);
	        DataText.tutorialLock = convert(DataText.tutorialLock);
	        DataText.tutorialMedal = convert(DataText.tutorialMedal);
	        DataText.tutorialTrophy = convert(DataText.tutorialTrophy);
	        DataText.tutorialLife = convert(DataText.tutorialLife);
	        DataText.tutorialLifeBonus = convert(DataText.tutorialLifeBonus);
	        DataText.tutorialHint = convert(DataText.tutorialHint);
	        DataText.tutorialTreasure = convert(DataText.tutorialTreasure);
	        DataText.tutorialQuest1 = convert(DataText.tutorialQuest1);
	        DataText.tutorialQuest2 = convert(DataText.tutorialQuest2);
	        DataText.tutorialRank1 = convert(DataText.tutorialRank1);
	        DataText.tutorialRank2 = convert(DataText.tutorialRank2);
	        DataText.tutorialRank3 = convert(DataText.tutorialRank3);
	        
	        DataText.caribbean = convert(DataText.caribbean);
	        DataText.northernAmerica = convert(DataText.northernAmerica);
	        DataText.northernEurope = convert(DataText.northernEurope);
	        DataText.northernAfrica = convert(DataText.northernAfrica);
	        DataText.northernAsia = convert(DataText.northernAsia);
	        DataText.westernEurope = convert(DataText.westernEurope);
	        DataText.westernAfrica = convert(DataText.westernAfrica);
	        DataText.westernAsia = convert(DataText.westernAsia);
	        DataText.centralAmerica = convert(DataText.centralAmerica);
	        DataText.centralEurope = convert(DataText.centralEurope);
	        DataText.middleAfrica = convert(DataText.middleAfrica);
	        DataText.centralAsia = convert(DataText.centralAsia);
	        DataText.easternEurope = convert(DataText.easternEurope);
	        DataText.easternAfrica = convert(DataText.easternAfrica);
	        DataText.easternAsia = convert(DataText.easternAsia);
	        DataText.southAmerica = convert(DataText.southAmerica);
	        DataText.southernEurope = convert(DataText.southernEurope);
	        DataText.southernAfrica = convert(DataText.southernAfrica);
	        DataText.southernAsia = convert(DataText.southernAsia);
	        DataText.southEasternAsia = convert(DataText.southEasternAsia);
	        DataText.melanesia = convert(DataText.melanesia);
	        DataText.micronesia = convert(DataText.micronesia);
	        DataText.polynesia = convert(DataText.polynesia);
	        DataText.oceania = convert(DataText.oceania);
	        DataText.atlanticOcean = convert(DataText.atlanticOcean);
	        DataText.mediterraneanSea = convert(DataText.mediterraneanSea);
	        DataText.southeasternEurope = convert(DataText.southeasternEurope);
	        DataText.indianOcean = convert(DataText.indianOcean);
	        DataText.urbanArea = convert(DataText.urbanArea);
	        
	        DataText.sources = convert(DataText.sources);
	        DataText.source = convert(DataText.source);
	        DataText.englishOnly = convert(DataText.englishOnly);
	        
	        DataText.infoSources = convert(DataText.infoSources);
	        DataText.infoImportant = convert(DataText.infoImportant);
	        DataText.infoOfficialOrNot = convert(DataText.infoOfficialOrNot);
	        DataText.infoOrangeVsRed = convert(DataText.infoOrangeVsRed);
	        DataText.infoBolivia = convert(DataText.infoBolivia);
	        DataText.infoIsrael = convert(DataText.infoIsrael);
	        DataText.infoSriLanka = convert(DataText.infoSriLanka);
	        DataText.infoBurma = convert(DataText.infoBurma);
	        DataText.infoPeru = convert(DataText.infoPeru);
	        DataText.infoNetherlands = convert(DataText.infoNetherlands);
	        DataText.infoNetherlands2 = convert(DataText.infoNetherlands2);
	        
	        DataText.infoTitleOfficialOrNot = convert(DataText.infoTitleOfficialOrNot);
	        DataText.infoTitleOrangeVsRed = convert(DataText.infoTitleOrangeVsRed);
	        DataText.infoTitleBolivia = convert(DataText.infoTitleBolivia);
	        DataText.infoTitleIsrael = convert(DataText.infoTitleIsrael);
	        DataText.infoTitleSriLanka = convert(DataText.infoTitleSriLanka);
	        DataText.infoTitleBurma = convert(DataText.infoTitleBurma);
	        DataText.infoTitlePeru = convert(DataText.infoTitlePeru);
	        DataText.infoTitleNetherlands = convert(DataText.infoTitleNetherlands);
	        DataText.infoTitleNetherlands2 = convert(DataText.infoTitleNetherlands2);
	        DataText.infoTitleOffline = convert(DataText.infoTitleOffline);
	        DataText.infoOffline = convert(DataText.infoOffline);
	        DataText.infoTitleAccount = convert(DataText.infoTitleAccount);
	        DataText.infoAccount = convert(DataText.infoAccount);
	        
	        DataText.faq = convert(DataText.faq);
	        DataText.preface = convert(DataText.preface);
	        DataText.typeInEnglish = convert(DataText.typeInEnglish);
	        
	        DataText.exchange = convert(DataText.exchange);
	        DataText.textExchange = convert(DataText.textExchange);
	        DataText.onlyOnceADay = convert(DataText.onlyOnceADay);
	        DataText.help = convert(DataText.help);
	        DataText.buttons = convert(DataText.buttons);
	        DataText.blue = convert(DataText.blue);
	        DataText.white = convert(DataText.white);
	        DataText.black = convert(DataText.black);
	        DataText.changeUser = convert(DataText.changeUser);
	        DataText.logout = convert(DataText.logout);
	        
	        DataText.history = convert(DataText.history);
	        DataText.yesterday = convert(DataText.yesterday);
	        
	        DataText.betaText = convert(DataText.betaText);
	      
	        // This is the last conversion. Every listed field has been converted only when the run
	        // gets here without an exception; after an exception, that exception is passed to
	        // Data.getException, and the fields after the failing statement keep their original
	        // text.
	        DataText.advertisement = convert(DataText.advertisement);
	    	}
	    	catch (Exception e) { Data.getException(e); }
	    }
}
