package oms.mmc.fortunetelling.baselibrary.bean;

import java.util.List;

/**
 * The area tree read from assets/address.json by AreaPickerHelper: provinces, each with its cities,
 * each with its districts.
 */
public class AddressBean {

    private List<ProvinceBean> province;

    public List<ProvinceBean> getProvince() {
        return province;
    }

    public static class ProvinceBean {
        private String name;
        private List<CityBean> city;

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }
    }

    public static class CityBean {
        private String name;
        private List<DistrictBean> district;

        public String getName() {
            return name;
        }

        public List<DistrictBean> getDistrict() {
            return district;
        }
    }

    public static class DistrictBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
