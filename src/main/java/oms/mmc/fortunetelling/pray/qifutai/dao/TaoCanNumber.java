package oms.mmc.fortunetelling.pray.qifutai.dao;

/**
 * One buyable quantity of a package (an entry of GongPing.packages_nums) and its score price.
 */
public class TaoCanNumber {
    private int nums;
    private int score;

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
