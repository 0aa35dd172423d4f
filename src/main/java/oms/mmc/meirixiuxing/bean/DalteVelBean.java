package oms.mmc.meirixiuxing.bean;

/**
 * Answer of the meditation (zuo chan) record request: code "1" on success, and the user's counts
 * for today and in total (minutes, sessions, reward).
 */
public class DalteVelBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private CountBean accumulate;
        private CountBean today;

        public CountBean getAccumulate() {
            return accumulate;
        }

        public CountBean getToday() {
            return today;
        }
    }

    public static class CountBean {
        private String time;
        private String times;
        private String reward;

        public String getTime() {
            return time;
        }

        public String getTimes() {
            return times;
        }

        public String getReward() {
            return reward;
        }
    }
}
