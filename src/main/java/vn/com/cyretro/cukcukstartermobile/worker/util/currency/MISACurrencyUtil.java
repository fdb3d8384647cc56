/*
 * Suggests amounts at or above a bill that can be paid exactly in a given set of note
 * denominations. getListOfSuggestMoney deduplicates the denominations and sorts them largest
 * first. It sets aside whole multiples of their least common multiple for large bills and rounds
 * the rest up to a multiple of their greatest common divisor. SuggestMoney builds one
 * MoneyValueParam per denomination, and SuggestMoneyByMoneyValue recurses through them from
 * largest to smallest, recording each covering combination as a SuggestionMoney, while
 * CheckNeedCalculateForNextMoneyValue closes branches that end exactly. EvaluateSuggestionMoney
 * ranks the candidates, drops repeated amounts and keeps at most mscMaxSuggestion of them.
 */
package vn.com.cyretro.cukcukstartermobile.worker.util.currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import vn.com.cyretro.cukcukstartermobile.worker.util.MISACommon;

public class MISACurrencyUtil {
    /**
     * One candidate payment: the total it reaches and a map from denomination to note count; the
     * constructor keeps the given map object rather than copying it.
     */
    public static class SuggestionMoney {
        private double paymentAmount;
        private HashMap<Double, Integer> dictionaryMoneyValue;

        public SuggestionMoney(double paymentAmount, HashMap<Double, Integer> dictionaryMoneyValue) {
            this.paymentAmount = paymentAmount;
            this.dictionaryMoneyValue = dictionaryMoneyValue;
        }

        public double getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(double paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public HashMap<Double, Integer> getDictionaryMoneyValue() {
            return dictionaryMoneyValue;
        }

        public void setDictionaryMoneyValue(HashMap<Double, Integer> dictionaryMoneyValue) {
            this.dictionaryMoneyValue = dictionaryMoneyValue;
        }


    }

    /**
     * Per-denomination limits built by GetMoneyValueParam, which the recursive search uses to
     * bound how many notes of this value are tried and whether a shortfall is still reachable.
     */
    public static class MoneyValueParam {

        private double MoneyValue;

        /**
         * Least common multiple with the next larger denomination; Double.MAX_VALUE for the
         * largest one.
         */
        private double MinCommonLargerValue;

        /**
         * That multiple divided by this value, e.g. 5 for 200 after 500; Integer.MAX_VALUE for the
         * largest.
         */
        private int MaxLoopCount;

        /**
         * Sum of value times MaxLoopCount over this and every smaller denomination, the largest
         * shortfall the search still tries to cover from here down; Double.MAX_VALUE for the
         * largest.
         */
        private double MaxAmountToLoop;

        /**
         * The smaller denominations after this one, largest first; empty for the smallest.
         */
        private List<Double> ListMoneyValueLeft;

        public double getMoneyValue() {
            return MoneyValue;
        }

        public void setMoneyValue(double moneyValue) {
            MoneyValue = moneyValue;
        }

        public double getMinCommonLargerValue() {
            return MinCommonLargerValue;
        }

        public void setMinCommonLargerValue(double minCommonLargerValue) {
            MinCommonLargerValue = minCommonLargerValue;
        }

        public int getMaxLoopCount() {
            return MaxLoopCount;
        }

        public void setMaxLoopCount(int maxLoopCount) {
            MaxLoopCount = maxLoopCount;
        }

        public double getMaxAmountToLoop() {
            return MaxAmountToLoop;
        }

        public void setMaxAmountToLoop(double maxAmountToLoop) {
            MaxAmountToLoop = maxAmountToLoop;
        }

        public List<Double> getListMoneyValueLeft() {
            return ListMoneyValueLeft;
        }

        public void setListMoneyValueLeft(List<Double> listMoneyValueLeft) {
            ListMoneyValueLeft = listMoneyValueLeft;
        }
    }


    /**
     * Cap on how many distinct amounts EvaluateSuggestionMoney returns.
     */
    private static int mscMaxSuggestion = 6;

    public static List<Double> getListOfSuggestMoney(List<Double> listOfMoneyValue, double customerPayAmount) {

        return getListOfSuggestMoney(listOfMoneyValue, customerPayAmount, 0);
    }


    /**
     * Returns suggested amounts in ascending order, or an empty list when no denominations are
     * given or an error occurs. fiterPriority 0 prefers fewest notes and 1 prefers the lowest
     * amount when choosing which suggestions fit under the cap.
     */
    public static List<Double> getListOfSuggestMoney(List<Double> listOfMoneyValue, double customerPayAmount, int fiterPriority) {
        List<Double> result = new ArrayList<>();
        try {
            if(listOfMoneyValue!=null&&listOfMoneyValue.size()>0)
            {
                // The list is deduplicated, then sorted largest first; get(0) below relies on that
                // order to find the largest note.
                listOfMoneyValue = removeDuplicateValueInArrayList(listOfMoneyValue);
                sortDecList(listOfMoneyValue);
                double divisibleAmount = 0;
                //Nếu tổng số tiền cần phải trả lớn nhất mệnh giá cao nhất
                if (customerPayAmount > listOfMoneyValue.get(0)) {
                    // Applies only to bills above the largest note. Whole multiples of the least
                    // common multiple are set aside, leaving one multiple in the searched amount.
                    // Example with 500, 200, 100: the multiple is 1000; for 3700, div gives 3, so
                    // 2000 is set aside and 1700 is searched. For a bill from 1000 to 1999, div
                    // gives 1 and nothing is set aside.
                    double minCommonLargerValue = getMinCommon(listOfMoneyValue);
                    if (customerPayAmount > minCommonLargerValue && DecimalOperationUtils.div(customerPayAmount , minCommonLargerValue) > 1) {
                        divisibleAmount = (DecimalOperationUtils.div(customerPayAmount , minCommonLargerValue) - 1) * minCommonLargerValue;
                    }
                    customerPayAmount = DecimalOperationUtils.subtract(customerPayAmount , divisibleAmount);
                }
                //Gợi ý tiền
                //Tìm cách chia nguyên cho các mệnh giá tiền
                double maxDivision = GetMaxDivision(listOfMoneyValue);
                //Khởi tạo customerPayAmount2 bằng với customerPayAmount
                double customerPayAmount2 = customerPayAmount;
                //Nếu tổng số tiền bị chia nguyên không chia hết thì lấy giá trị bằng bội số của mệnh giá tiền nhỏ nhất gần tổng số tiền nhất
                if ((DecimalOperationUtils.mod(customerPayAmount , maxDivision) != 0)) {
                    // Rounds up to the next multiple of the greatest common divisor, since any sum
                    // of these notes is such a multiple: with divisor 100 and amount 1750, div
                    // gives 17, so 1800 is searched.
                    customerPayAmount2 = (DecimalOperationUtils.div(customerPayAmount , maxDivision) + 1) * maxDivision;
                }

                //Xu ly gợi ý
                List<Double> listSuggestMoney = SuggestMoney(customerPayAmount2, listOfMoneyValue, fiterPriority);
                // The priority order only decides which amounts make the cut; the caller always
                // receives them in ascending order, each with the set-aside amount added back.
                Collections.sort(listSuggestMoney);
                for (double money : listSuggestMoney) {
                    result.add(DecimalOperationUtils.plus(money, divisibleAmount));
                }
            }

        } catch (Exception ex) {
            // Any error goes to handleException, and result is returned as built so far.
            MISACommon.handleException(ex);
        }
        return result;
    }

    public static List<Double> SuggestMoney(double customerPayAmount, List<Double> listOfMoneyValue) {
        return SuggestMoney(customerPayAmount, listOfMoneyValue, 0);
    }

    /**
     * Builds the per-denomination limits, starts the search at the largest denomination with
     * nothing paid yet, then ranks the candidates. The list must be sorted largest first; an empty
     * list makes get(0) throw, which is caught and yields an empty result.
     */
    public static List<Double> SuggestMoney(double customerPayAmount, List<Double> listOfMoneyValue, int fiterPriority) {
        List<Double> result = new ArrayList<>();
        try {
            List<MoneyValueParam> moneyValueParams = GetMoneyValueParam(listOfMoneyValue);
            ArrayList<SuggestionMoney> suggestionMoney = new ArrayList<SuggestionMoney>();
            SuggestMoneyByMoneyValue(suggestionMoney, 0, new HashMap<Double, Integer>(), customerPayAmount, moneyValueParams.get(0), moneyValueParams);
            result = EvaluateSuggestionMoney(suggestionMoney, fiterPriority);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }

    public static List<Double> EvaluateSuggestionMoney(List<SuggestionMoney> suggestionMoney) {

        return EvaluateSuggestionMoney(suggestionMoney, 0);
    }


    /**
     * Orders candidates by fiterPriority, then walks them, keeping each amount once, until
     * mscMaxSuggestion amounts are taken. Any other priority value keeps the order in which the
     * search found them. The sort is done in place, so the caller's list is reordered.
     */
    public static List<Double> EvaluateSuggestionMoney(List<SuggestionMoney> suggestionMoney, int fiterPriority) {
        List<Double> result = new ArrayList<Double>();
        try {
            if (suggestionMoney.size() > 0) {
                switch (fiterPriority) {
                    case 0:
                        // Fewest total notes first, with ties broken by the lower amount. For a
                        // search of 1800 with 500, 200, 100: 2000 uses 4 notes, 1800
                        // (3×500+200+100) and 1900 use 5, and 1800 (2×500+4×200) uses 6, giving
                        // 2000, 1800, 1900 after deduplication.
                        Collections.sort(suggestionMoney, new Comparator<SuggestionMoney>() {
                            @Override
                            public int compare(SuggestionMoney moneyValueParam1, SuggestionMoney moneyValueParam2) {
                                int moneyParamValue1 = 0;

                                for (int value : moneyValueParam1.getDictionaryMoneyValue().values()) {
                                    moneyParamValue1 += value;
                                }

                                int moneyParamValue2 = 0;
                                for (int value : moneyValueParam2.getDictionaryMoneyValue().values()) {
                                    moneyParamValue2 += value;
                                }

                                if (moneyParamValue1 > moneyParamValue2) {
                                    return 1;
                                } else if (moneyParamValue1 < moneyParamValue2) {
                                    return -1;
                                }

                                return Double.compare(moneyValueParam1.getPaymentAmount(), moneyValueParam2.getPaymentAmount());
                            }
                        });
                        break;
                    case 1:
                        Collections.sort(suggestionMoney, new Comparator<SuggestionMoney>() {
                            @Override
                            public int compare(SuggestionMoney moneyValueParam1, SuggestionMoney moneyValueParam2) {
                                // Ascending by amount; equal amounts compare as equal, and
                                // duplicates are removed after sorting anyway.
                                return Double.compare(moneyValueParam1.getPaymentAmount(), moneyValueParam2.getPaymentAmount());
                            }
                        });
                        break;
                }

                // contains compares boxed Doubles with equals, so each amount appears once, and
                // its first position in sorted order wins.
                for (SuggestionMoney obj : suggestionMoney) {
                    if (!result.contains(obj.getPaymentAmount())) {
                        result.add(obj.getPaymentAmount());
                        if (result.size() == mscMaxSuggestion) {
                            break;
                        }
                    }
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }

        return result;
    }


    /**
     * Depth-first search over note counts. Here customerPayAmount is the part still to cover,
     * currentPayAmount is what larger notes already add up to, and the map holds their counts. For
     * each count of the current note, from most needed down to zero, a covering total is recorded,
     * or else the shortfall passes to the next smaller note. Example with 500, 200, 100 and 1800:
     * count 4 records 2000; count 3 leaves 300, giving 1900 and 1800; count 2 leaves 800, recorded
     * at once as 1800; counts 1 and 0 leave more than 1200 and stop.
     */
    public static void SuggestMoneyByMoneyValue(List<SuggestionMoney> listSuggestOfMoneyValues, double currentPayAmount, HashMap<Double, Integer> dictionaryNumberOfMoneyValues, double customerPayAmount, MoneyValueParam currentMoneyValueParam, List<MoneyValueParam> moneyValueParams) {
        try {

            // The branch is skipped when even the most notes allowed from here down cannot reach
            // the remainder.
            if (customerPayAmount <= currentMoneyValueParam.getMaxAmountToLoop()) {

                // An amount, not a count: the smaller of the remainder and MinCommonLargerValue,
                // so for the largest note it is always the remainder.
                double maxLoopCount = 0;
                if (currentMoneyValueParam.getMinCommonLargerValue() < customerPayAmount) {
                    maxLoopCount = currentMoneyValueParam.getMinCommonLargerValue();
                } else {
                    maxLoopCount = customerPayAmount;
                }

                // Notes needed to reach that amount, rounded up, with a minimum of 1: 300 with 200
                // gives div 1 plus 1 = 2, and 1800 with 500 gives 4.
                int maxNumberOfMoneyValueCount = 1;

                if (maxLoopCount > currentMoneyValueParam.getMoneyValue()) {
                    if (DecimalOperationUtils.mod(maxLoopCount , currentMoneyValueParam.getMoneyValue() )==0) {
                        maxNumberOfMoneyValueCount = DecimalOperationUtils.div(maxLoopCount , currentMoneyValueParam.getMoneyValue());
                    }
                    else
                    {
                        maxNumberOfMoneyValueCount = DecimalOperationUtils.div(maxLoopCount , currentMoneyValueParam.getMoneyValue())+1;
                    }
                }

                for (int i = maxNumberOfMoneyValueCount; i >= 0; i--) {
                    //add new key-value from dictionary to local dictionary, not affect to top object's dictionary.

                    HashMap<Double, Integer> localDictionaryNumberOfMoneyValues = new HashMap<Double, Integer>();

                    for (Map.Entry<Double, Integer> entry : dictionaryNumberOfMoneyValues.entrySet()) {
                        localDictionaryNumberOfMoneyValues.put(entry.getKey(), entry.getValue());
                    }

                    // The recorded SuggestionMoney keeps this map, and
                    // CheckNeedCalculateForNextMoneyValue may add a count to it.
                    localDictionaryNumberOfMoneyValues.put(currentMoneyValueParam.getMoneyValue(), i);

                    double localCurrentPayAmount = DecimalOperationUtils.plus(currentPayAmount, DecimalOperationUtils.multiply(localDictionaryNumberOfMoneyValues.get(currentMoneyValueParam.getMoneyValue()) , currentMoneyValueParam.getMoneyValue()));
                    // remainAmount is i times the note value, the part this note alone covers, and
                    // it is compared with the remainder below.
                    double remainAmount = DecimalOperationUtils.multiply(i , currentMoneyValueParam.getMoneyValue());

                    // At or above the remainder, this is a full payment and is recorded without
                    // going further.
                    if (remainAmount > customerPayAmount || remainAmount == customerPayAmount) {
                        listSuggestOfMoneyValues.add(new SuggestionMoney(localCurrentPayAmount, localDictionaryNumberOfMoneyValues));
                    } else {
                        double remainCustomerPayAmount = DecimalOperationUtils.subtract(customerPayAmount,remainAmount);
                        // Recurses only if a smaller note exists, the shortfall is within its
                        // reach, and CheckNeedCalculateForNextMoneyValue has not already recorded
                        // an exact finish. indexOf finds the current param object's position each
                        // time.
                        if (
                                moneyValueParams.indexOf(currentMoneyValueParam) < (moneyValueParams.size() - 1)
                                        && remainCustomerPayAmount <= moneyValueParams.get(moneyValueParams.indexOf(currentMoneyValueParam) + 1).getMaxAmountToLoop()
                                        && CheckNeedCalculateForNextMoneyValue(listSuggestOfMoneyValues, localCurrentPayAmount, remainCustomerPayAmount, localDictionaryNumberOfMoneyValues, currentMoneyValueParam.getMoneyValue(), currentMoneyValueParam.getListMoneyValueLeft())) {

                            SuggestMoneyByMoneyValue(listSuggestOfMoneyValues, localCurrentPayAmount, localDictionaryNumberOfMoneyValues, remainCustomerPayAmount, moneyValueParams.get(moneyValueParams.indexOf(currentMoneyValueParam) + 1), moneyValueParams);
                        }
                    }
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    /**
     * Returns false, after recording the payment itself, only when the next smaller note divides
     * the shortfall exactly and the left-over notes pass the pair check; it returns true
     * otherwise, including on error. When it records, it also adds that note's count to the map it
     * was given.
     */
    public static boolean CheckNeedCalculateForNextMoneyValue(List<SuggestionMoney> listSuggestOfMoneyValues, double currentPayAmount, double remainAmount, HashMap<Double, Integer> dictionaryNumberOfMoneyValues, double lastMoneyValue, List<Double> listMoneyValueLeft) {
        try {

            boolean needCalculateForNextMoneyValue = false;
            for (double moneyValueLeft : listMoneyValueLeft
            ) {
                // Flags any left-over note, other than the last two, that the note after it does
                // not divide; with one or two notes left, the loop never flags.
                if (listMoneyValueLeft.indexOf(moneyValueLeft) < listMoneyValueLeft.size() - 2 && (DecimalOperationUtils.mod(moneyValueLeft
                        , listMoneyValueLeft.get(listMoneyValueLeft.indexOf(moneyValueLeft) + 1)) )!= 0) {
                    needCalculateForNextMoneyValue = true;
                    break;
                }
            }

            if (listMoneyValueLeft.size() > 1 && needCalculateForNextMoneyValue) {
                return true;
            }
            // The shortfall is not a multiple of the next note, so that note alone cannot finish
            // it: 300 left with 200 next leaves 100, so the search recurses.
            if ((DecimalOperationUtils.mod( remainAmount , listMoneyValueLeft.get(0) ) )!= 0) {
                return true;
            }

            // Exact finish: 800 left with 200 next records 4 notes of 200 and a total of
            // currentPayAmount plus 800.
            dictionaryNumberOfMoneyValues.put(listMoneyValueLeft.get(0), BigDecimal.valueOf(remainAmount).divide(BigDecimal.valueOf(listMoneyValueLeft.get(0))).intValue());
            listSuggestOfMoneyValues.add(new SuggestionMoney(BigDecimal.valueOf(currentPayAmount).add(BigDecimal.valueOf(remainAmount)).doubleValue(), dictionaryNumberOfMoneyValues));
            return false;

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return true;
    }

    /**
     * Builds one param per denomination from a list sorted largest first. Example for 500, 200,
     * 100: 500 gets the MAX limits; 200 gets multiple 1000, count 5 and reach 200×5 + 100×2 =
     * 1200; 100 gets multiple 200, count 2 and reach 200. Each param also gets the denominations
     * after it.
     */
    public static List<MoneyValueParam> GetMoneyValueParam(List<Double> listMoneyValues) {
        List<MoneyValueParam> result = new ArrayList<MoneyValueParam>();
        try {

            for (int i = 0; i < listMoneyValues.size(); i++) {
                MoneyValueParam moneyValueParam = new MoneyValueParam();

                moneyValueParam.setMoneyValue(listMoneyValues.get(i));

                if (i == 0) {
                    moneyValueParam.setMinCommonLargerValue(Double.MAX_VALUE);
                    moneyValueParam.setMaxLoopCount(Integer.MAX_VALUE);
                } else {
                    List<Double> listMoneyValue = new ArrayList<>();
                    listMoneyValue.add(listMoneyValues.get(i - 1));
                    listMoneyValue.add(listMoneyValues.get(i));
                    // Least common multiple with the previous, larger denomination: getMinCommon
                    // steps through multiples of the larger value until the smaller divides one,
                    // so 200 after 500 gets 1000.
                    double minCommonValue = getMinCommon(listMoneyValue);
                    moneyValueParam.setMinCommonLargerValue(minCommonValue);

                    // Ceiling of the multiple over the value, or 1 when the multiple is not larger
                    // than the value.
                    int maxLoopCount = 1;
                    if (minCommonValue > moneyValueParam.getMoneyValue()) {
                        if ((DecimalOperationUtils.mod(minCommonValue , moneyValueParam.getMoneyValue()))==0) {
                            maxLoopCount = BigDecimal.valueOf(minCommonValue).divide(BigDecimal.valueOf(moneyValueParam.getMoneyValue())).intValue();
                        } else {
                            maxLoopCount = 1 + BigDecimal.valueOf(minCommonValue).divide(BigDecimal.valueOf(moneyValueParam.getMoneyValue())).intValue();
                        }
                    }
                    moneyValueParam.setMaxLoopCount(maxLoopCount);
                }

                List<Double> list = new ArrayList<Double>();
                for (int j = i + 1; j < listMoneyValues.size(); j++) {
                    list.add(listMoneyValues.get(j));
                }

                moneyValueParam.setListMoneyValueLeft(list);
                result.add(moneyValueParam);
            }

            for (int i = 0; i < result.size(); i++) {

                // A second pass is needed because the reach uses every later count. The first
                // denomination, and a lone one, gets Double.MAX_VALUE because the i == 0 test
                // comes first; the last gets its own value times its count; each other one sums
                // over itself and all smaller ones.
                if (i == 0) {
                    result.get(i).setMaxAmountToLoop(Double.MAX_VALUE);
                } else if (i == result.size() - 1) {
                    result.get(i).setMaxAmountToLoop(result.get(i).getMoneyValue() * result.get(i).getMaxLoopCount());
                } else {
                    double maxAmountToLoop = 0;
                    for (int j = i; j < result.size(); j++) {

                        maxAmountToLoop = BigDecimal.valueOf(maxAmountToLoop).add(BigDecimal.valueOf(result.get(j).getMoneyValue()).multiply(BigDecimal.valueOf(result.get(j).getMaxLoopCount()))).doubleValue();

                    }
                    result.get(i).setMaxAmountToLoop(maxAmountToLoop);
                }

            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return result;
    }


    /**
     * Greatest common divisor of all values, folded pairwise starting from the first two. A single
     * value is its own divisor; an empty list throws inside, is caught and gives 0.
     */
    public static double GetMaxDivision(List<Double> moneyValue) {
        double result = 0;
        try {

            if (moneyValue.size() > 1) {
                result = GetMaxDivisionOfTwoNumber(moneyValue.get(0), moneyValue.get(1));
                if (moneyValue.size() > 2) {
                    for (int i = 2; i < moneyValue.size(); i++) {
                        result = GetMaxDivisionOfTwoNumber(result, moneyValue.get(i));
                    }
                }
            } else {
                result = moneyValue.get(0);
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            result = 0;
        }
        return result;

    }

    /**
     * Euclid's method by repeated subtraction in BigDecimal: (500, 200) goes to 300, then 100,
     * then 100 against 100, and returns 100. If either input starts at 0, the loop never runs and
     * 1 is returned.
     */
    public static double GetMaxDivisionOfTwoNumber(double a, double b) {
        try {

            while (a != 0 && b != 0) {
                if (a > b) {

                    a = BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
                } else {
                    b = BigDecimal.valueOf(b).subtract(BigDecimal.valueOf(a)).doubleValue();
                }
                if (a == 0) {
                    return b;
                }
                if (b == 0) {
                    return a;
                }
            }

        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return 1;
    }

    /**
     * Least common multiple, found by adding the first value to itself until every other value
     * divides the running total: for 500, 200, 100, the value 500 fails on 200 and 1000 passes.
     * Callers here pass lists largest first, so the steps are as large as possible. Errors give 0.
     */
    public static double getMinCommon(List<Double> listMutipleOf) {
        double result = 0;
        try {
            result = listMutipleOf.get(0);


            while (getMinCommonWhileContinue(listMutipleOf, result)) {
                result = BigDecimal.valueOf(result).add(BigDecimal.valueOf(listMutipleOf.get(0))).doubleValue();
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
            result = 0;
        }
        return result;

    }

    /**
     * True while some value after the first leaves a remainder; the first is skipped because the
     * total is always its multiple. An error ends the search by returning false.
     */
    private static boolean getMinCommonWhileContinue(List<Double> listMutipleOf, double testValue) {
        try {
            for (int i = 1; i < listMutipleOf.size(); i++) {
                if ((DecimalOperationUtils.mod(testValue,listMutipleOf.get(i)))!=0) {
                    return true;
                }
            }
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return false;
    }

    /**
     * Sorts in place, largest first, so the list must be modifiable.
     */
    public static void sortDecList(List<Double> listMoneyValue) {
        try {

            Collections.sort(listMoneyValue, new Comparator<Double>() {
                @Override
                public int compare(Double lhs, Double rhs) {

                    return lhs < rhs ? 1 : -1;

                }
            });
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    /**
     * Keeps the first occurrence of each value, in original order, in a new list; on error the
     * input list is returned as is.
     */
    public static List<Double> removeDuplicateValueInArrayList(List<Double> listValue) {
        try {
            Set<Double> set = new HashSet<>();
            List<Double> newList = new ArrayList<>();
            for (Double element : listValue) {
                if (set.add(element)) {
                    newList.add(element);
                }
            }
            return newList;
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        return listValue;
    }
}
