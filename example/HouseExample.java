import com.bb.neighbor.house.home.HouseInfoHome;
import com.bb.neighbor.house.model.HouseInfo;

import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Opens the web app's Spring context on the running MongoDB stand-in, saves two houses through
 * HouseInfoHome and prints the first page of the houses whose rent lies within 50% of 2000.
 */
public class HouseExample {

	public static void main(String[] args) {
		ClassPathXmlApplicationContext context = new ClassPathXmlApplicationContext("applicationContext.xml");
		HouseInfoHome houseInfoHome = context.getBean(HouseInfoHome.class);
		houseInfoHome.insert(house(1, "朝阳两居", 1800f));
		houseInfoHome.insert(house(2, "海淀一居", 2600f));

		HouseInfo first = houseInfoHome.getByRent(2000f, 1);
		System.out.println("page 1: " + first.getHouseTitle() + ", rent " + first.getRent());
		System.out.println("total: " + houseInfoHome.getByRentTotal(2000f));
		context.close();
	}

	private static HouseInfo house(int id, String title, float rent) {
		HouseInfo house = new HouseInfo();
		house.setId(id);
		house.setHouseTitle(title);
		house.setRent(rent);
		return house;
	}
}
