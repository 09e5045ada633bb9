// Stands in for the citypickerview library (com.lljjcoder), which no registry serves.
// Written from this app's callers; plain Android views built in code.
package com.lljjcoder.citywheel;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The small bundled list of provinces, cities and districts (with administrative codes) that the
 * picker offers. Each entry: "province|code&gt;city|code:district|code,district|code;city|code:...".
 */
public final class CityData {

    private static final String[] MAINLAND = {
            "北京市|110000>北京市|110100:东城区|110101,西城区|110102,朝阳区|110105,丰台区|110106,海淀区|110108,通州区|110112",
            "天津市|120000>天津市|120100:和平区|120101,河东区|120102,河西区|120103,南开区|120104,河北区|120105",
            "上海市|310000>上海市|310100:黄浦区|310101,徐汇区|310104,长宁区|310105,静安区|310106,普陀区|310107,虹口区|310109,杨浦区|310110,闵行区|310112,宝山区|310113,浦东新区|310115",
            "重庆市|500000>重庆市|500100:渝中区|500103,江北区|500105,沙坪坝区|500106,九龙坡区|500107,南岸区|500108,渝北区|500112",
            "河北省|130000>石家庄市|130100:长安区|130102,桥西区|130104,新华区|130105;唐山市|130200:路南区|130202,路北区|130203",
            "江苏省|320000>南京市|320100:玄武区|320102,秦淮区|320104,建邺区|320105,鼓楼区|320106;苏州市|320500:虎丘区|320505,吴中区|320506,相城区|320507,姑苏区|320508;无锡市|320200:梁溪区|320213,滨湖区|320211",
            "浙江省|330000>杭州市|330100:上城区|330102,拱墅区|330105,西湖区|330106,滨江区|330108;宁波市|330200:海曙区|330203,江北区|330205,鄞州区|330212",
            "安徽省|340000>合肥市|340100:瑶海区|340102,庐阳区|340103,蜀山区|340104,包河区|340111",
            "福建省|350000>福州市|350100:鼓楼区|350102,台江区|350103,仓山区|350104;厦门市|350200:思明区|350203,湖里区|350206",
            "山东省|370000>济南市|370100:历下区|370102,市中区|370103,槐荫区|370104;青岛市|370200:市南区|370202,市北区|370203,黄岛区|370211",
            "河南省|410000>郑州市|410100:中原区|410102,二七区|410103,金水区|410105",
            "湖北省|420000>武汉市|420100:江岸区|420102,江汉区|420103,武昌区|420106,洪山区|420111",
            "湖南省|430000>长沙市|430100:芙蓉区|430102,天心区|430103,岳麓区|430104,开福区|430105",
            "广东省|440000>广州市|440100:荔湾区|440103,越秀区|440104,海珠区|440105,天河区|440106,白云区|440111;深圳市|440300:罗湖区|440303,福田区|440304,南山区|440305,宝安区|440306,龙岗区|440307",
            "四川省|510000>成都市|510100:锦江区|510104,青羊区|510105,金牛区|510106,武侯区|510107,成华区|510108",
            "陕西省|610000>西安市|610100:新城区|610102,碑林区|610103,莲湖区|610104,雁塔区|610113",
    };

    private static final String[] GAT = {
            "香港特别行政区|810000>香港|810100:中西区|810101,湾仔区|810102,东区|810103",
            "澳门特别行政区|820000>澳门|820100:澳门半岛|820101,氹仔|820102,路环|820103",
            "台湾省|710000>台北市|710100:中正区|710101,大同区|710102,中山区|710103",
    };

    private CityData() {
    }

    /** The provinces, each with its cities and their districts; Hong Kong, Macao, Taiwan if asked. */
    public static List<ProvinceBean> provinces(boolean showGAT) {
        List<ProvinceBean> out = new ArrayList<>();
        for (String entry : MAINLAND) {
            out.add(parse(entry));
        }
        if (showGAT) {
            for (String entry : GAT) {
                out.add(parse(entry));
            }
        }
        return out;
    }

    private static ProvinceBean parse(String entry) {
        String[] top = entry.split(">");
        String[] p = top[0].split("\\|");
        ProvinceBean province = new ProvinceBean(p[1], p[0]);
        for (String cityEntry : top[1].split(";")) {
            String[] cityParts = cityEntry.split(":");
            String[] c = cityParts[0].split("\\|");
            CityBean city = new CityBean(c[1], c[0]);
            for (String d : cityParts[1].split(",")) {
                String[] dp = d.split("\\|");
                city.getDistrictList().add(new DistrictBean(dp[1], dp[0]));
            }
            province.getCityList().add(city);
        }
        return province;
    }
}
