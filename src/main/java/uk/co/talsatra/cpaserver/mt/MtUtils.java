/*
 * Turns a numeric MT response code into readable text with one switch, giving a fixed fallback
 * text for any code it does not list.
 */
package uk.co.talsatra.cpaserver.mt;

/**
 * 
 * This class represents utility class for MT response.
 * 
 * 
 */
public class MtUtils {

    /**
     * Method returns corresponding response description according to given response code.
     * 
     * @param responseCode
     * @return response description
     */
    public static String getResponseDescription(int responseCode) {

        // The switch assigns this in every branch, including default, so it is never returned
        // unassigned.
        String errorDescription;

        // Example: 5 returns "Reply limit has been reached.", -13 falls into the grouped charging
        // case, and 9 reaches default.
        switch (responseCode) {
            case -1: {

                errorDescription = "Default response code";
                break;
            }
            case 0: {

                errorDescription = "No operation";
                break;
            }
            case 1: {

                errorDescription = "success";
                break;
            }
            case 2: {

                errorDescription = "CP not authorized";
                break;
            }
            case 3: {

                errorDescription = "No messages available against the correlation ID for the content provider.";
                break;
            }
            case 4: {

                errorDescription = "The message has not been retrieved by the content provider.";
                break;
            }
            case 5: {

                errorDescription = "Reply limit has been reached.";
                break;
            }
            case 6: {

                errorDescription = "Error in sending the message.";
                break;
            }
            // Codes 6, 7 and 8 all return the same text.
            case 7: {

                errorDescription = "Error in sending the message.";
                break;
            }
            case 8: {

                errorDescription = "Error in sending the message.";
                break;
            }
            case 20: {

                errorDescription = "Message not send";
                break;
            }
            // -50 lies outside the grouped range from -14 to -2, so it needs its own case.
            case -50: {

                errorDescription = "LA not found";
                break;
            }
            // -8 is the only value between -14 and -2 that is missing from the charging group, and
            // it has its own text.
            case -8: {

                errorDescription = "Customer has insufficient balance and he\u2019s being informed.";
                break;
            }
            // These stacked labels share one body, covering -14 to -2 except -8.
            case -14:
            case -13:
            case -12:
            case -11:
            case -10:
            case -9:
            case -7:
            case -6:
            case -5:
            case -4:
            case -3:
            case -2: {

                errorDescription = "Charging failed [if charging is done in-house on that service].";
                break;
            }
            // This branch covers 9 to 19, 21 and above, and everything below -14 except -50.
            default: {

                errorDescription = "Unknown response code.";
                break;
            }
        }

        return errorDescription;
    }
}
