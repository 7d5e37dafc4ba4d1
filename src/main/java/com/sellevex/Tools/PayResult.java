/*
 * Splits a payment result on ";" and keeps the bodies of its resultStatus and result parts. Other
 * parts are ignored, and a null input leaves both fields null.
 */
package com.sellevex.Tools;

/**
 * The result text of an Alipay payment: resultStatus={..};memo={..};result={..}
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus={")) {
                resultStatus = value(part);
            } else if (part.startsWith("result={")) {
                result = value(part);
            }
        }
    }

    private static String value(String part) {
        // Example: "resultStatus={42}" gives start 14 and end 16, so the value is "42"; a part
        // with no closing brace gives "".
        int start = part.indexOf("={") + 2;
        int end = part.lastIndexOf("}");
        return end >= start ? part.substring(start, end) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
