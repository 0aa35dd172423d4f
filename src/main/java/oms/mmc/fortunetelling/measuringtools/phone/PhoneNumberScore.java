package oms.mmc.fortunetelling.measuringtools.phone;

/**
 * The phone-number reading's number rule (the 81-number method): the last four digits are divided
 * by 80 and the fractional part times 80, rounded, is the reading's number (1 to 80; 0 stands for
 * 80). The result is that number's index into the phone_result readings (number - 1).
 */
public final class PhoneNumberScore {

    private PhoneNumberScore() {
    }

    public static int getResultIndex(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.length() > 4) {
            digits = digits.substring(digits.length() - 4);
        }
        int last4 = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        double fraction = last4 / 80.0 - last4 / 80;
        int number = (int) Math.round(fraction * 80);
        return (number == 0 ? 80 : number) - 1;
    }
}
