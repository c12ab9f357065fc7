/*
 * Chooses an avatar drawable by age band and sex: up to 14, 15 to 44, 45 to 59, and 60 or older.
 * Sex 1 picks the female image and any other value the male one.
 */
package com.landatec.aidu.utils;

import com.landatec.aidu.R;

public class PatientAvatarUtil {

    public static int setPatientAvatar(String birthday, int sex){
        String    age  = BirthdayToAgeUtil.BirthdayToAge(birthday);
        // The age string is parsed for each test, so a non-numeric result from BirthdayToAge
        // throws NumberFormatException; age "50" with sex 2, for example, returns
        // icon_recruitment_man.
        if (Integer.parseInt(age) <= 14 ){
            if (sex == 1) {
                return R.mipmap.icon_recruitment_girl;
            }
            return R.mipmap.icon_recruitment_boy;
        }
        if (Integer.parseInt(age) > 14 && Integer.parseInt(age) <= 44 ) {
            if (sex == 1) {
                return R.mipmap.icon_recruitment_young_woman;
            }
            return R.mipmap.icon_recruitment_young_man;
        }
        if (Integer.parseInt(age) > 44 && Integer.parseInt(age) <= 59) {
            if (sex == 1) {
                return R.mipmap.icon_recruitment_woman;
            }
            return R.mipmap.icon_recruitment_man;
        }
        if (sex == 1) {
            return R.mipmap.icon_recruitment_old_woman;
        }
        return R.mipmap.icon_recruitment_old_man;

    }
}
