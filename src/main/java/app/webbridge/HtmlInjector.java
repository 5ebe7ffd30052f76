/*
 * Inserts a script string into an HTML document at the first match of a ranked series of
 * case-insensitive patterns, ignoring matches that begin inside excluded regions.
 * findExcludedRanges computes those regions once per call from a pair of start and end markers.
 * inject then tries the patterns in a fixed order, and each insert helper writes the spliced
 * output into the caller's StringBuilder only when it succeeds. If no pattern matches outside the
 * excluded regions, the script is put in front of the whole document. injectWrapped surrounds the
 * script body with a fixed prefix and suffix before handing it to inject.
 */
package app.webbridge;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import guard.strings.StringDecryptor;
import guard.runtime.Invoker;

/**
 * Поиск нужного паттерна для вставки своего скрипта
 */
class HtmlInjector {
    /**
     * Each pattern is compiled once at class load. pattern2, pattern4 and pattern6 are used by
     * insertAroundGroup, so they must define capture group 1 and match at least two characters.
     */
    private static final Pattern pattern1 = Pattern.compile(StringDecryptor.decryptString("799a1319c3cacc4e07cf4087bb262905f5c261593017f5e7ca419d63b9bb6416"), Pattern.CASE_INSENSITIVE);
    private static final Pattern pattern2 = Pattern.compile(StringDecryptor.decryptString("799a1319c3cacc4e07cf4087bb262905a364e9a9ed06f38c5cb0a438c9b473d6"), Pattern.CASE_INSENSITIVE);
    private static final Pattern pattern3 = Pattern.compile(StringDecryptor.decryptString("0a61c81897c4673652f35892e64e90862ef18a87c60ae94d2b869c63e1e8e7fd"), Pattern.CASE_INSENSITIVE);
    private static final Pattern pattern4 = Pattern.compile(StringDecryptor.decryptString("0a61c81897c4673652f35892e64e9086c7b82abdb17e95a20c4c31177193370a"), Pattern.CASE_INSENSITIVE);
    private static final Pattern pattern5 = Pattern.compile(StringDecryptor.decryptString("1902d982d9b1e55fcbe732af919c95d02ef18a87c60ae94d2b869c63e1e8e7fd"), Pattern.CASE_INSENSITIVE);
    private static final Pattern pattern6 = Pattern.compile(StringDecryptor.decryptString("1902d982d9b1e55fcbe732af919c95d0c7b82abdb17e95a20c4c31177193370a"), Pattern.CASE_INSENSITIVE);
    private static final Pattern pattern7 = Pattern.compile(StringDecryptor.decryptString("2c9b1e33ea7168866d7dacc2d3d1fff25c1d7ecb3619bf0e2e37b254834c0700"), Pattern.CASE_INSENSITIVE);
    private static final Pattern spare1 = null;
    private static final Pattern spare2 = null;
    private static final Pattern spare3 = null;
    private static final Pattern spare4 = null;
    private static final Pattern spare5 = null;
    private static final Pattern spare6 = null;
    private static final Pattern spare7 = null;
    private static final Pattern spare8 = null;
    private static final Pattern spare9 = null;
    private static final Pattern spare10 = null;
    private static final Pattern spare11 = null;
    private static final Pattern spare12 = null;
    private static final Pattern spare13 = null;
    private static final Pattern spare14 = null;
    private static final Pattern spare15 = null;
    private static final Pattern spare16 = null;
    private static final Pattern spare17 = null;
    private static final Pattern spare18 = null;

    /**
     * Scans left to right for the start marker, then searches for the end marker from that start.
     * Each range is [start of start marker, start of end marker]. For example, with a start marker
     * at 10 and an end marker at 40 the range is {10, 40}. A start marker with no closing marker
     * produces a range that runs to the string length and ends the scan.
     */
    private static int[][] findExcludedRanges(String html) {
        List<int[]> ranges = new ArrayList<>();
        int length = html.length();
        int pos = 0;
        while (pos < length) {
            int start = html.indexOf(StringDecryptor.decryptString("8962c5af71c6bcf3b3cc7c86157c190d"), pos);
            if (start < 0) break;
            int end = html.indexOf(StringDecryptor.decryptString("71c38a77889a400dcd40f8a4badc7dcf"), start);
            if (end < 0) {
                ranges.add(new int[]{start, length});
                break;
            } else {
                ranges.add(new int[]{start, end});
                // The next search resumes just past the end marker, so the same closing marker is
                // not reused as part of a later range.
                pos = end + StringDecryptor.decryptString("71c38a77889a400dcd40f8a4badc7dcf").length();
            }
        }
        // Returns an array sized to the list, which is a zero-length array when the start marker
        // never occurs.
        return ranges.toArray(new int[0][2]);
    }

    /**
     * Both bounds are inclusive, so a position equal to range[1] counts as excluded. A null array
     * means nothing is excluded. The ranges are checked one by one in a linear scan.
     */
    private static boolean inRanges(int position, int[][] ranges) {
        if (ranges != null) {
            for (int[] range : ranges) {
                if (position >= range[0] && position <= range[1]) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds the full script text from a fixed prefix, the given body and a fixed suffix, then
     * delegates placement to inject.
     */
    static String injectWrapped(String jsContent, String html) {
        String script = StringDecryptor.decryptString("a3d2ad5725626c617dd3d134583c8f2643e733f56e79cb793825978e9eff0d04")
                + jsContent
                + StringDecryptor.decryptString("23be619fbf45a6b50c0a4b8a41d36416");
        return inject(html, script);
    }

    /**
     * Вставляет скрипт у первого подходящего совпадения вне исключенных участков
     */
    static String inject(String html, String script) {
        Invoker.obfuscate(253, null,
                new Object[]{html, StringDecryptor.decryptString("070efedc288e4280a0dd89b2842c989aa3a522da52b410bb6467eb3df6b8e316")});
        int[][] excluded = findExcludedRanges(html);
        // The extra 16 characters of capacity cover the fixed strings that insertAroundGroup adds.
        // A long captured group can still make the builder grow.
        StringBuilder result = new StringBuilder(html.length() + script.length() + 16);

        // Within each of the three pattern pairs, the group-splicing variant is tried before the
        // plain insert-after variant. Because a helper appends to result only when it returns
        // true, the shared builder is still empty for every later attempt.
        if (insertAroundGroup(html, result, pattern2, script, excluded)) return result.toString();
        if (insertAfterMatch(html, result, pattern1, script, excluded)) return result.toString();

        if (insertAroundGroup(html, result, pattern4, script, excluded)) return result.toString();
        if (insertAfterMatch(html, result, pattern3, script, excluded)) return result.toString();

        if (insertAroundGroup(html, result, pattern6, script, excluded)) return result.toString();
        if (insertAfterMatch(html, result, pattern5, script, excluded)) return result.toString();

        // pattern7 is the last pattern tried, and it has no group-splicing counterpart.
        if (insertAfterMatch(html, result, pattern7, script, excluded)) return result.toString();

        // When no pattern matches, the script is placed at the very start so that the returned
        // text still contains it.
        return script + html;
    }

    /**
     * Вставляем после первого совпадения вне исключенных участков
     */
    private static boolean insertAfterMatch(String html, StringBuilder result, Pattern pattern, String script, int[][] excluded) {
        // find(searchPos) resets the matcher and searches from searchPos, and searchPos then moves
        // to the end of the current match. Matches that start inside an excluded range are skipped
        // this way until one outside all ranges is found.
        Matcher matcher = pattern.matcher(html);
        int searchPos = 0;
        while (matcher.find(searchPos)) {
            int mStart = matcher.start();
            searchPos = matcher.end();
            if (!inRanges(mStart, excluded)) {
                // The output is the html up to and including the match, then the script, then the
                // rest of the html. The matched text stays in front of the script.
                result.append(html.substring(0, matcher.end()));
                result.append(script);
                result.append(html.substring(matcher.end()));
                return true;
            }
        }
        return false;
    }

    /**
     * Splices the script inside the match instead of after it. The last two characters of the
     * match are dropped and replaced by a fixed string, the script, another fixed string, capture
     * group 1 and the first fixed string again. For example, for a match ending at index 50,
     * html[0,48) is copied, characters 48 and 49 are replaced, and copying resumes at index 50.
     */
    private static boolean insertAroundGroup(String html, StringBuilder result, Pattern pattern, String script, int[][] excluded) {
        Matcher matcher = pattern.matcher(html);
        int searchPos = 0;
        while (matcher.find(searchPos)) {
            int mStart = matcher.start();
            searchPos = matcher.end();
            if (!inRanges(mStart, excluded)) {
                result.append(html.substring(0, matcher.end() - 2));
                result.append(StringDecryptor.decryptString("f5c261593017f5e7ca419d63b9bb6416"));
                result.append(script);
                result.append(StringDecryptor.decryptString("776378cc509fa5693b65aad59b9f0c33"));
                result.append(matcher.group(1));
                result.append(StringDecryptor.decryptString("f5c261593017f5e7ca419d63b9bb6416"));
                result.append(html.substring(matcher.end()));
                return true;
            }
        }
        return false;
    }
}
