/*
 * Groups three sets of integer figures: one with a total plus current-week, current-month and
 * last-month values, and two identically shaped sets of income and predict values. Accessors only
 * copy ints in and out and nothing is summed or derived here, so unset numbers read as 0 while an
 * unset nested object reads as null. The three nested classes are non-static, so each needs an
 * enclosing PriceNum to be created.
 */
package com.up.sn.data;

public class PriceNum {

    private Mine mine;
    private Team team;
    private Children children;

    public Mine getMine() {
        return mine;
    }

    public void setMine(Mine mine) {
        this.mine = mine;
    }

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public Children getChildren() {
        return children;
    }

    public void setChildren(Children children) {
        this.children = children;
    }

    /**
     * Four independent counters; total is not computed from the week or month values, so they can
     * disagree if set that way.
     */
    public class Mine {

        /**
         * Every value is an int, so fractional amounts cannot be held and nothing above 2147483647
         * fits.
         */
        private int total;
        private int current_week;
        private int current_month;
        private int last_month;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurrent_week() {
            return current_week;
        }

        public void setCurrent_week(int current_week) {
            this.current_week = current_week;
        }

        public int getCurrent_month() {
            return current_month;
        }

        public void setCurrent_month(int current_month) {
            this.current_month = current_month;
        }

        public int getLast_month() {
            return last_month;
        }

        public void setLast_month(int last_month) {
            this.last_month = last_month;
        }
    }

    /**
     * Same six fields as Children but a separate type, so one cannot be passed where the other is
     * expected, and an edit to one class is not mirrored in the other.
     */
    public class Team {

        private int incomeTotal;
        private int incomeMonth;
        private int incomeWeek;
        /**
         * The predict fields sit beside the income fields with no link between them; for example
         * incomeMonth 30 and predictMonth 50 are stored as given, with no difference or ratio
         * computed.
         */
        private int predictTotal;
        private int predictMonth;
        private int predictWeek;

        public int getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(int incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public int getIncomeMonth() {
            return incomeMonth;
        }

        public void setIncomeMonth(int incomeMonth) {
            this.incomeMonth = incomeMonth;
        }

        public int getIncomeWeek() {
            return incomeWeek;
        }

        public void setIncomeWeek(int incomeWeek) {
            this.incomeWeek = incomeWeek;
        }

        public int getPredictTotal() {
            return predictTotal;
        }

        public void setPredictTotal(int predictTotal) {
            this.predictTotal = predictTotal;
        }

        public int getPredictMonth() {
            return predictMonth;
        }

        public void setPredictMonth(int predictMonth) {
            this.predictMonth = predictMonth;
        }

        public int getPredictWeek() {
            return predictWeek;
        }

        public void setPredictWeek(int predictWeek) {
            this.predictWeek = predictWeek;
        }
    }

    /**
     * Shaped like Team, yet the two share no supertype other than Object, so code treating them
     * alike must handle each type separately.
     */
    public class Children {

        private int incomeTotal;
        private int incomeMonth;
        private int incomeWeek;
        private int predictTotal;
        private int predictMonth;
        private int predictWeek;

        public int getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(int incomeTotal) {
            this.incomeTotal = incomeTotal;
        }

        public int getIncomeMonth() {
            return incomeMonth;
        }

        public void setIncomeMonth(int incomeMonth) {
            this.incomeMonth = incomeMonth;
        }

        public int getIncomeWeek() {
            return incomeWeek;
        }

        public void setIncomeWeek(int incomeWeek) {
            this.incomeWeek = incomeWeek;
        }

        public int getPredictTotal() {
            return predictTotal;
        }

        public void setPredictTotal(int predictTotal) {
            this.predictTotal = predictTotal;
        }

        public int getPredictMonth() {
            return predictMonth;
        }

        public void setPredictMonth(int predictMonth) {
            this.predictMonth = predictMonth;
        }

        public int getPredictWeek() {
            return predictWeek;
        }

        public void setPredictWeek(int predictWeek) {
            this.predictWeek = predictWeek;
        }
    }
}
