/*
 * Supplies the fixed catalogue that the skin screens show: a list of category labels, plus one
 * list of image entries for each category. Every getter builds a fresh ArrayList of new Detail
 * objects from drawable ids in a set order. It then numbers them through updateName, so each call
 * returns an independent list that callers may change without touching later calls. updateDetails
 * and getCategoryById both turn a numeric id into one of those lists. They use the same mapping: 1
 * to 10 select the other categories, and any other value falls back to characters. updateDetails
 * pushes the list into a DetailAdapter, while getCategoryById just returns it.
 */
package com.zenvolin.ffffskinzonestool.vipffskintools.services;

import com.zenvolin.ffffskinzonestool.vipffskintools.R;
import com.zenvolin.ffffskinzonestool.vipffskintools.adapters.DetailAdapter;
import com.zenvolin.ffffskinzonestool.vipffskintools.models.Category;
import com.zenvolin.ffskinzone.models.Detail;

import java.util.ArrayList;

public class Data {
    /**
     * Builds the 11 category labels in display order, and only the first is constructed with true.
     * The position of each label matches the id that updateDetails and getCategoryById use: index
     * 0 is characters, 1 guns, 2 pets, 3 vehicles, and so on up to 10 for emotes. Reordering this
     * list without changing both switches makes a label open the wrong items.
     */
    public static ArrayList<Category> getCategories() {
        ArrayList<Category> data = new ArrayList<>();
        // Index 0 is also the default branch of both id switches, so an unknown id shows the same
        // list as this first category.
        data.add(new Category("Characters", true));
        data.add(new Category("Gun Skins", false));
        data.add(new Category("Pets", false));
        data.add(new Category("Vehicles",false));
        data.add(new Category("Backpacks", false));
        data.add(new Category("Nades",false));
        data.add(new Category("GlooWall", false));
        data.add(new Category("Loot Boxes",false));
        data.add(new Category("Parachutes", false));
        data.add(new Category("Surfboards",false));
        data.add(new Category("Emotes",false));
        return data;
    }

    /**
     * Returns 69 character entries, character1 to character69, in numeric order. This is the list
     * both id switches fall back to for 0 and for any id outside 1 to 10.
     */
    public static ArrayList<Detail> getCharacters() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.character1));
        data.add(new Detail(R.drawable.character2));
        data.add(new Detail(R.drawable.character3));
        data.add(new Detail(R.drawable.character4));
        data.add(new Detail(R.drawable.character5));
        data.add(new Detail(R.drawable.character6));
        data.add(new Detail(R.drawable.character7));
        data.add(new Detail(R.drawable.character8));
        data.add(new Detail(R.drawable.character9));
        data.add(new Detail(R.drawable.character10));
        data.add(new Detail(R.drawable.character11));
        data.add(new Detail(R.drawable.character12));
        data.add(new Detail(R.drawable.character13));
        data.add(new Detail(R.drawable.character14));
        data.add(new Detail(R.drawable.character15));
        data.add(new Detail(R.drawable.character16));
        data.add(new Detail(R.drawable.character17));
        data.add(new Detail(R.drawable.character18));
        data.add(new Detail(R.drawable.character19));
        data.add(new Detail(R.drawable.character20));
        data.add(new Detail(R.drawable.character21));
        data.add(new Detail(R.drawable.character22));
        data.add(new Detail(R.drawable.character23));
        data.add(new Detail(R.drawable.character24));
        data.add(new Detail(R.drawable.character25));
        data.add(new Detail(R.drawable.character26));
        data.add(new Detail(R.drawable.character27));
        data.add(new Detail(R.drawable.character28));
        data.add(new Detail(R.drawable.character29));
        data.add(new Detail(R.drawable.character30));
        data.add(new Detail(R.drawable.character31));
        data.add(new Detail(R.drawable.character32));
        data.add(new Detail(R.drawable.character33));
        data.add(new Detail(R.drawable.character34));
        data.add(new Detail(R.drawable.character35));
        data.add(new Detail(R.drawable.character36));
        data.add(new Detail(R.drawable.character37));
        data.add(new Detail(R.drawable.character38));
        data.add(new Detail(R.drawable.character39));
        data.add(new Detail(R.drawable.character40));
        data.add(new Detail(R.drawable.character41));
        data.add(new Detail(R.drawable.character42));
        data.add(new Detail(R.drawable.character43));
        data.add(new Detail(R.drawable.character44));
        data.add(new Detail(R.drawable.character45));
        data.add(new Detail(R.drawable.character46));
        data.add(new Detail(R.drawable.character47));
        data.add(new Detail(R.drawable.character48));
        data.add(new Detail(R.drawable.character49));
        data.add(new Detail(R.drawable.character50));
        data.add(new Detail(R.drawable.character51));
        data.add(new Detail(R.drawable.character52));
        data.add(new Detail(R.drawable.character53));
        data.add(new Detail(R.drawable.character54));
        data.add(new Detail(R.drawable.character55));
        data.add(new Detail(R.drawable.character56));
        data.add(new Detail(R.drawable.character57));
        data.add(new Detail(R.drawable.character58));
        data.add(new Detail(R.drawable.character59));
        data.add(new Detail(R.drawable.character60));
        data.add(new Detail(R.drawable.character61));
        data.add(new Detail(R.drawable.character62));
        data.add(new Detail(R.drawable.character63));
        data.add(new Detail(R.drawable.character64));
        data.add(new Detail(R.drawable.character65));
        data.add(new Detail(R.drawable.character66));
        data.add(new Detail(R.drawable.character67));
        data.add(new Detail(R.drawable.character68));
        data.add(new Detail(R.drawable.character69));
        // Names come from list position, not from the drawable number, so here the first entry
        // becomes "Character #1" and the last "Character #69".
        updateName(data, "Character");
        return data;
    }
    /**
     * Returns 40 gun entries. The order is not numeric: gun14 and gun15 come first, gun3 to gun11
     * follow, then gun13, gun12, gun2 and gun1, and finally gun16 to gun40.
     */
    public static ArrayList<Detail> getGuns() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.gun14));
        data.add(new Detail(R.drawable.gun15));
        data.add(new Detail(R.drawable.gun3));
        data.add(new Detail(R.drawable.gun4));
        data.add(new Detail(R.drawable.gun5));
        data.add(new Detail(R.drawable.gun6));
        data.add(new Detail(R.drawable.gun7));
        data.add(new Detail(R.drawable.gun8));
        data.add(new Detail(R.drawable.gun9));
        data.add(new Detail(R.drawable.gun10));
        data.add(new Detail(R.drawable.gun11));
        data.add(new Detail(R.drawable.gun13));
        data.add(new Detail(R.drawable.gun12));
        data.add(new Detail(R.drawable.gun2));
        data.add(new Detail(R.drawable.gun1));
        data.add(new Detail(R.drawable.gun16));
        data.add(new Detail(R.drawable.gun17));
        data.add(new Detail(R.drawable.gun18));
        data.add(new Detail(R.drawable.gun19));
        data.add(new Detail(R.drawable.gun20));
        data.add(new Detail(R.drawable.gun21));
        data.add(new Detail(R.drawable.gun22));
        data.add(new Detail(R.drawable.gun23));
        data.add(new Detail(R.drawable.gun24));
        data.add(new Detail(R.drawable.gun25));
        data.add(new Detail(R.drawable.gun26));
        data.add(new Detail(R.drawable.gun27));
        data.add(new Detail(R.drawable.gun28));
        data.add(new Detail(R.drawable.gun29));
        data.add(new Detail(R.drawable.gun30));
        data.add(new Detail(R.drawable.gun31));
        data.add(new Detail(R.drawable.gun32));
        data.add(new Detail(R.drawable.gun33));
        data.add(new Detail(R.drawable.gun34));
        data.add(new Detail(R.drawable.gun35));
        data.add(new Detail(R.drawable.gun36));
        data.add(new Detail(R.drawable.gun37));
        data.add(new Detail(R.drawable.gun38));
        data.add(new Detail(R.drawable.gun39));
        data.add(new Detail(R.drawable.gun40));
        // Because updateName numbers by position, the displayed numbers differ from the drawable
        // numbers in this list. For example gun14 at index 0 becomes "Gun #1", and gun1 at index
        // 14 becomes "Gun #15". From gun16 onward the two numbers line up again.
        updateName(data, "Gun");
        return data;
    }
    /**
     * Returns 58 pet entries, pets1 to pets58, named "Pet #1" to "Pet #58".
     */
    public static ArrayList<Detail> getPets() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.pets1));
        data.add(new Detail(R.drawable.pets2));
        data.add(new Detail(R.drawable.pets3));
        data.add(new Detail(R.drawable.pets4));
        data.add(new Detail(R.drawable.pets5));
        data.add(new Detail(R.drawable.pets6));
        data.add(new Detail(R.drawable.pets7));
        data.add(new Detail(R.drawable.pets8));
        data.add(new Detail(R.drawable.pets9));
        data.add(new Detail(R.drawable.pets10));
        data.add(new Detail(R.drawable.pets11));
        data.add(new Detail(R.drawable.pets12));
        data.add(new Detail(R.drawable.pets13));
        data.add(new Detail(R.drawable.pets14));
        data.add(new Detail(R.drawable.pets15));
        data.add(new Detail(R.drawable.pets16));
        data.add(new Detail(R.drawable.pets17));
        data.add(new Detail(R.drawable.pets18));
        data.add(new Detail(R.drawable.pets19));
        data.add(new Detail(R.drawable.pets20));
        data.add(new Detail(R.drawable.pets21));
        data.add(new Detail(R.drawable.pets22));
        data.add(new Detail(R.drawable.pets23));
        data.add(new Detail(R.drawable.pets24));
        data.add(new Detail(R.drawable.pets25));
        data.add(new Detail(R.drawable.pets26));
        data.add(new Detail(R.drawable.pets27));
        data.add(new Detail(R.drawable.pets28));
        data.add(new Detail(R.drawable.pets29));
        data.add(new Detail(R.drawable.pets30));
        data.add(new Detail(R.drawable.pets31));
        data.add(new Detail(R.drawable.pets32));
        data.add(new Detail(R.drawable.pets33));
        data.add(new Detail(R.drawable.pets34));
        data.add(new Detail(R.drawable.pets35));
        data.add(new Detail(R.drawable.pets36));
        data.add(new Detail(R.drawable.pets37));
        data.add(new Detail(R.drawable.pets38));
        data.add(new Detail(R.drawable.pets39));
        data.add(new Detail(R.drawable.pets40));
        data.add(new Detail(R.drawable.pets41));
        data.add(new Detail(R.drawable.pets42));
        data.add(new Detail(R.drawable.pets43));
        data.add(new Detail(R.drawable.pets44));
        data.add(new Detail(R.drawable.pets45));
        data.add(new Detail(R.drawable.pets46));
        data.add(new Detail(R.drawable.pets47));
        data.add(new Detail(R.drawable.pets48));
        data.add(new Detail(R.drawable.pets49));
        data.add(new Detail(R.drawable.pets50));
        data.add(new Detail(R.drawable.pets51));
        data.add(new Detail(R.drawable.pets52));
        data.add(new Detail(R.drawable.pets53));
        data.add(new Detail(R.drawable.pets54));
        data.add(new Detail(R.drawable.pets55));
        data.add(new Detail(R.drawable.pets56));
        data.add(new Detail(R.drawable.pets57));
        data.add(new Detail(R.drawable.pets58));
        updateName(data, "Pet");
        return data;
    }
    /**
     * Returns 6 emote entries named "Emote #1" to "Emote #6". It is selected by id 10, the last
     * position in getCategories.
     */
    public static ArrayList<Detail> getEmotes() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.emote1));
        data.add(new Detail(R.drawable.emote2));
        data.add(new Detail(R.drawable.emote3));
        data.add(new Detail(R.drawable.emote4));
        data.add(new Detail(R.drawable.emote5));
        data.add(new Detail(R.drawable.emote6));
        updateName(data, "Emote");
        return data;
    }

    /**
     * Returns 11 backpack entries, bag1 to bag11, labelled "Backpack #n" rather than after the
     * drawable prefix.
     */
    public static ArrayList<Detail> getBags() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.bag1));
        data.add(new Detail(R.drawable.bag2));
        data.add(new Detail(R.drawable.bag3));
        data.add(new Detail(R.drawable.bag4));
        data.add(new Detail(R.drawable.bag5));
        data.add(new Detail(R.drawable.bag6));
        data.add(new Detail(R.drawable.bag7));
        data.add(new Detail(R.drawable.bag8));
        data.add(new Detail(R.drawable.bag9));
        data.add(new Detail(R.drawable.bag10));
        data.add(new Detail(R.drawable.bag11));
        updateName(data, "Backpack");
        return data;
    }
    /**
     * Returns 10 nade entries named "Nade #1" to "Nade #10"; id 5 selects it.
     */
    public static ArrayList<Detail> getNades() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.nade1));
        data.add(new Detail(R.drawable.nade2));
        data.add(new Detail(R.drawable.nade3));
        data.add(new Detail(R.drawable.nade4));
        data.add(new Detail(R.drawable.nade5));
        data.add(new Detail(R.drawable.nade6));
        data.add(new Detail(R.drawable.nade7));
        data.add(new Detail(R.drawable.nade8));
        data.add(new Detail(R.drawable.nade9));
        data.add(new Detail(R.drawable.nade10));
        updateName(data, "Nade");
        return data;
    }
    /**
     * Returns 9 gloo wall entries named "GlooWall #1" to "GlooWall #9"; id 6 selects it.
     */
    public static ArrayList<Detail> getGlooWalls() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.gloowall1));
        data.add(new Detail(R.drawable.gloowall2));
        data.add(new Detail(R.drawable.gloowall3));
        data.add(new Detail(R.drawable.gloowall4));
        data.add(new Detail(R.drawable.gloowall5));
        data.add(new Detail(R.drawable.gloowall6));
        data.add(new Detail(R.drawable.gloowall7));
        data.add(new Detail(R.drawable.gloowall8));
        data.add(new Detail(R.drawable.gloowall9));
        updateName(data, "GlooWall");
        return data;
    }
    /**
     * Returns 7 loot box entries. The prefix contains a space, so the names read "Loot Box #1" to
     * "Loot Box #7".
     */
    public static ArrayList<Detail> getLootBox() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.lootbox1));
        data.add(new Detail(R.drawable.lootbox2));
        data.add(new Detail(R.drawable.lootbox3));
        data.add(new Detail(R.drawable.lootbox4));
        data.add(new Detail(R.drawable.lootbox5));
        data.add(new Detail(R.drawable.lootbox6));
        data.add(new Detail(R.drawable.lootbox7));
        updateName(data, "Loot Box");
        return data;
    }
    /**
     * Returns 6 parachute entries named "Parachute #1" to "Parachute #6"; id 8 selects it.
     */
    public static ArrayList<Detail> getParachute() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.parachute1));
        data.add(new Detail(R.drawable.parachute2));
        data.add(new Detail(R.drawable.parachute3));
        data.add(new Detail(R.drawable.parachute4));
        data.add(new Detail(R.drawable.parachute5));
        data.add(new Detail(R.drawable.parachute6));
        updateName(data, "Parachute");
        return data;
    }
    /**
     * Returns 10 surfboard entries named "Surfboard #1" to "Surfboard #10"; id 9 selects it.
     */
    public static ArrayList<Detail> getSurfboard() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.surfboard1));
        data.add(new Detail(R.drawable.surfboard2));
        data.add(new Detail(R.drawable.surfboard3));
        data.add(new Detail(R.drawable.surfboard4));
        data.add(new Detail(R.drawable.surfboard5));
        data.add(new Detail(R.drawable.surfboard6));
        data.add(new Detail(R.drawable.surfboard7));
        data.add(new Detail(R.drawable.surfboard8));
        data.add(new Detail(R.drawable.surfboard9));
        data.add(new Detail(R.drawable.surfboard10));
        updateName(data, "Surfboard");
        return data;
    }
    /**
     * Returns 35 vehicle entries named "Vehicle #1" to "Vehicle #35"; id 3 selects it.
     */
    public static ArrayList<Detail> getVehicle() {
        ArrayList<Detail> data = new ArrayList<>();
        data.add(new Detail(R.drawable.vehicle1));
        data.add(new Detail(R.drawable.vehicle2));
        data.add(new Detail(R.drawable.vehicle3));
        data.add(new Detail(R.drawable.vehicle4));
        data.add(new Detail(R.drawable.vehicle5));
        data.add(new Detail(R.drawable.vehicle6));
        data.add(new Detail(R.drawable.vehicle7));
        data.add(new Detail(R.drawable.vehicle8));
        data.add(new Detail(R.drawable.vehicle9));
        data.add(new Detail(R.drawable.vehicle10));
        data.add(new Detail(R.drawable.vehicle11));
        data.add(new Detail(R.drawable.vehicle12));
        data.add(new Detail(R.drawable.vehicle13));
        data.add(new Detail(R.drawable.vehicle14));
        data.add(new Detail(R.drawable.vehicle15));
        data.add(new Detail(R.drawable.vehicle16));
        data.add(new Detail(R.drawable.vehicle17));
        data.add(new Detail(R.drawable.vehicle18));
        data.add(new Detail(R.drawable.vehicle19));
        data.add(new Detail(R.drawable.vehicle20));
        data.add(new Detail(R.drawable.vehicle21));
        data.add(new Detail(R.drawable.vehicle22));
        data.add(new Detail(R.drawable.vehicle23));
        data.add(new Detail(R.drawable.vehicle24));
        data.add(new Detail(R.drawable.vehicle25));
        data.add(new Detail(R.drawable.vehicle26));
        data.add(new Detail(R.drawable.vehicle27));
        data.add(new Detail(R.drawable.vehicle28));
        data.add(new Detail(R.drawable.vehicle29));
        data.add(new Detail(R.drawable.vehicle30));
        data.add(new Detail(R.drawable.vehicle31));
        data.add(new Detail(R.drawable.vehicle32));
        data.add(new Detail(R.drawable.vehicle33));
        data.add(new Detail(R.drawable.vehicle34));
        data.add(new Detail(R.drawable.vehicle35));
        updateName(data, "Vehicle");
        return data;
    }



    /**
     * Picks the list for a category id and hands it to the given adapter. The mapping must stay
     * identical to getCategoryById, since each switch lists its own cases. For example, id 4
     * builds the 11 backpacks and passes them to setArrayList. Each call rebuilds the list, so the
     * adapter receives new Detail objects every time.
     */
    public static void updateDetails(int id, DetailAdapter detailAdapter){
        switch (id){
                case 1:
                    setList(detailAdapter, getGuns());
                    break;
                case 2:
                    setList(detailAdapter, getPets());
                    break;
                case 3:
                    setList(detailAdapter, getVehicle());
                    break;
                case 4:
                    setList(detailAdapter, getBags());
                    break;
                case 5:
                    setList(detailAdapter, getNades());
                    break;
                case 6:
                    setList(detailAdapter, getGlooWalls());
                    break;
                case 7:
                    setList(detailAdapter, getLootBox());
                    break;
                case 8:
                    setList(detailAdapter, getParachute());
                    break;
                case 9:
                    setList(detailAdapter, getSurfboard());
                    break;
                case 10:
                    setList(detailAdapter, getEmotes());
                    break;
                // Catches 0, negative ids and anything above 10 alike, so no id ever leaves the
                // adapter without a list.
                default:
                    setList(detailAdapter, getCharacters());
                    break;
                }
    }

    /**
     * Routes every list through the adapter's setArrayList; this is where updateDetails meets the
     * adapter.
     */
    public static void setList(DetailAdapter detailAdapter, ArrayList<Detail> data){
                detailAdapter.setArrayList(data);
    }
    /**
     * Overwrites the name of each entry in place with the prefix, " #" and its 1-based position.
     * An empty list is left untouched. It runs after all entries are added, so the numbers always
     * reflect the final order.
     */
    private static void updateName(ArrayList<Detail> data, String name){
        for(int i=0;i<data.size();i++){
            // The +1 turns the 0-based index into the 1-based label, so index 0 gives "Vehicle #1"
            // and index 34 gives "Vehicle #35".
            data.get(i).setName(name+" #"+(i+1));
        }
    }

    /**
     * Returns, without any adapter, the same list that updateDetails would push for this id. For
     * example, id 7 gives 7 loot boxes and id 42 gives the 69 characters.
     */
    public static ArrayList<Detail> getCategoryById(int id){
        switch (id){
            case 1:
                return getGuns();
            case 2:
                return getPets();
            case 3:
                return getVehicle();
            case 4:
                return getBags();
            case 5:
                return getNades();
            case 6:
                return getGlooWalls();
            case 7:
                return getLootBox();
            case 8:
                return getParachute();
            case 9:
                return getSurfboard();
            case 10:
                return getEmotes();
            // Ids 0 and anything outside 1 to 10 land here, matching the fallback in
            // updateDetails.
            default:
                return getCharacters();

        }
    }


}
