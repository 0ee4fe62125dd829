/*
 * Mutable holder of 41 integer parameters that MotionControl passes to its native GetPackerParam
 * and SetPackerParam calls. Each field has exactly one getter and one setter, and toString prints
 * all of them. There is no logic beyond plain reads and writes.
 */
package NorneZo.Packager;

/**
 * note:  jni SetPackerParam GetPackerParam需要的参数包
 */
public class ParamPack {

    /**
     * Every field is a private int that starts at 0; no setter checks a range, so negative or very
     * large values are stored exactly as given.
     */
    private int heat_temperature;
    private int heat_time;
    private int stretch;
    private int heat_fan;
    private int average_heat;
    private int rise_position;
    private int tray;
    private int pack_condition;
    private int supply_speed;
    private int pack_speed;
    private int width;
    private int length;
    private int bottom;
    private int height;
    private int front_middle_strain;
    private int front_side_strain;
    private int rear_side_strain;
    private int both_sides_stretch;
    private int front_strain;
    private int rear_strain;
    private int both_sides_strain;
    private int front_rear_stretch;
    private int cooling_time;
    private int heat_position;
    private int film_length;
    private int torque_pack;
    private int front_panel;
    private int rear_panel;
    private int front_shrink_length;
    private int front_shrink_time;
    private int rear_shrink_length;
    private int rear_shrink_time;
    private int side_panel_move_time;
    private int side_panel_move_length;
    private int front_rear_strain;
    private int lifter_down_on;
    /**
     * The Film width.
     */
    private int film_width;
    /**
     * The Sealing diatance adjust.
     */
    private int sealing_diatance_adjust;
    /**
     * The Front middle tension.
     */
    private int front_middle_tension;

    /**
     * The Good take delay.
     */
    private int good_take_delay;
    /**
     * The Need grab bar.
     */
    private int need_grab_bar;

    /**
     * Accessors for the five documented fields come first; each getter or setter is a direct read
     * or write with no side effect.
     */
    public int getNeed_grab_bar() {
        return need_grab_bar;
    }

    public void setNeed_grab_bar(int need_grab_bar) {
        this.need_grab_bar = need_grab_bar;
    }

    public int getGood_take_delay() {
        return good_take_delay;
    }

    public void setGood_take_delay(int good_take_delay) {
        this.good_take_delay = good_take_delay;
    }

    public int getFront_middle_tension() {
        return front_middle_tension;
    }

    public void setFront_middle_tension(int front_middle_tension) {
        this.front_middle_tension = front_middle_tension;
    }

    public int getFilm_width() {
        return film_width;
    }

    public void setFilm_width(int film_width) {
        this.film_width = film_width;
    }

    /**
     * Setters for the first 36 fields follow in declaration order, from heat_temperature through
     * lifter_down_on; a value set here is stored as given.
     */
    public void setHeat_temperature(int heat_temperature) {
        this.heat_temperature = heat_temperature;
    }

    public void setHeat_time(int heat_time) {
        this.heat_time = heat_time;
    }

    public void setStretch(int stretch) {
        this.stretch = stretch;
    }

    public void setHeat_fan(int heat_fan) {
        this.heat_fan = heat_fan;
    }

    public void setAverage_heat(int average_heat) {
        this.average_heat = average_heat;
    }

    public void setRise_position(int rise_position) {
        this.rise_position = rise_position;
    }

    public void setTray(int tray) {
        this.tray = tray;
    }

    public void setPack_condition(int pack_condition) {
        this.pack_condition = pack_condition;
    }

    public void setSupply_speed(int supply_speed) {
        this.supply_speed = supply_speed;
    }

    public void setPack_speed(int pack_speed) {
        this.pack_speed = pack_speed;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setBottom(int bottom) {
        this.bottom = bottom;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setFront_middle_strain(int front_middle_strain) {
        this.front_middle_strain = front_middle_strain;
    }

    public void setFront_side_strain(int front_side_strain) {
        this.front_side_strain = front_side_strain;
    }

    public void setRear_side_strain(int rear_side_strain) {
        this.rear_side_strain = rear_side_strain;
    }

    public void setBoth_sides_stretch(int both_sides_stretch) {
        this.both_sides_stretch = both_sides_stretch;
    }

    public void setFront_strain(int front_strain) {
        this.front_strain = front_strain;
    }

    public void setRear_strain(int rear_strain) {
        this.rear_strain = rear_strain;
    }

    public void setBoth_sides_strain(int both_sides_strain) {
        this.both_sides_strain = both_sides_strain;
    }

    public void setFront_rear_stretch(int front_rear_stretch) {
        this.front_rear_stretch = front_rear_stretch;
    }

    public void setCooling_time(int cooling_time) {
        this.cooling_time = cooling_time;
    }

    public void setHeat_position(int heat_position) {
        this.heat_position = heat_position;
    }

    public void setFilm_length(int film_length) {
        this.film_length = film_length;
    }

    public void setTorque_pack(int torque_pack) {
        this.torque_pack = torque_pack;
    }

    public void setFront_panel(int front_panel) {
        this.front_panel = front_panel;
    }

    public void setRear_panel(int rear_panel) {
        this.rear_panel = rear_panel;
    }

    public void setFront_shrink_length(int front_shrink_length) {
        this.front_shrink_length = front_shrink_length;
    }

    public void setFront_shrink_time(int front_shrink_time) {
        this.front_shrink_time = front_shrink_time;
    }

    public void setRear_shrink_length(int rear_shrink_length) {
        this.rear_shrink_length = rear_shrink_length;
    }

    public void setRear_shrink_time(int rear_shrink_time) {
        this.rear_shrink_time = rear_shrink_time;
    }

    public void setSide_panel_move_time(int side_panel_move_time) {
        this.side_panel_move_time = side_panel_move_time;
    }

    public void setSide_panel_move_length(int side_panel_move_length) {
        this.side_panel_move_length = side_panel_move_length;
    }

    public void setFront_rear_strain(int front_rear_strain) {
        this.front_rear_strain = front_rear_strain;
    }

    public void setLifter_down_on(int lifter_down_on) {
        this.lifter_down_on = lifter_down_on;
    }

    public int getSealing_diatance_adjust() {
        return sealing_diatance_adjust;
    }

    public void setSealing_diatance_adjust(int sealing_diatance_adjust) {
        this.sealing_diatance_adjust = sealing_diatance_adjust;
    }

    /**
     * Getters for the same 36 fields, in the same order as the setters above.
     */
    public int getHeat_temperature() {
        return heat_temperature;
    }

    public int getHeat_time() {
        return heat_time;
    }

    public int getStretch() {
        return stretch;
    }

    public int getHeat_fan() {
        return heat_fan;
    }

    public int getAverage_heat() {
        return average_heat;
    }

    public int getRise_position() {
        return rise_position;
    }

    public int getTray() {
        return tray;
    }

    public int getPack_condition() {
        return pack_condition;
    }

    public int getSupply_speed() {
        return supply_speed;
    }

    public int getPack_speed() {
        return pack_speed;
    }

    public int getWidth() {
        return width;
    }

    public int getLength() {
        return length;
    }

    public int getBottom() {
        return bottom;
    }

    public int getHeight() {
        return height;
    }

    public int getFront_middle_strain() {
        return front_middle_strain;
    }

    public int getFront_side_strain() {
        return front_side_strain;
    }

    public int getRear_side_strain() {
        return rear_side_strain;
    }

    public int getBoth_sides_stretch() {
        return both_sides_stretch;
    }

    public int getFront_strain() {
        return front_strain;
    }

    public int getRear_strain() {
        return rear_strain;
    }

    public int getBoth_sides_strain() {
        return both_sides_strain;
    }

    public int getFront_rear_stretch() {
        return front_rear_stretch;
    }

    public int getCooling_time() {
        return cooling_time;
    }

    public int getHeat_position() {
        return heat_position;
    }

    public int getFilm_length() {
        return film_length;
    }

    public int getTorque_pack() {
        return torque_pack;
    }

    public int getFront_panel() {
        return front_panel;
    }

    public int getRear_panel() {
        return rear_panel;
    }

    public int getFront_shrink_length() {
        return front_shrink_length;
    }

    public int getFront_shrink_time() {
        return front_shrink_time;
    }

    public int getRear_shrink_length() {
        return rear_shrink_length;
    }

    public int getRear_shrink_time() {
        return rear_shrink_time;
    }

    public int getSide_panel_move_time() {
        return side_panel_move_time;
    }

    public int getSide_panel_move_length() {
        return side_panel_move_length;
    }

    public int getFront_rear_strain() {
        return front_rear_strain;
    }

    public int getLifter_down_on() {
        return lifter_down_on;
    }

    @Override
    public String toString() {
        // Prints all 41 fields as name=value pairs in declaration order, except that need_grab_bar
        // comes before good_take_delay. A new instance prints every value as 0. A field added to
        // the class appears here only if it is also added to this string.
        return "ParamPack{" +
                "heat_temperature=" + heat_temperature +
                ", heat_time=" + heat_time +
                ", stretch=" + stretch +
                ", heat_fan=" + heat_fan +
                ", average_heat=" + average_heat +
                ", rise_position=" + rise_position +
                ", tray=" + tray +
                ", pack_condition=" + pack_condition +
                ", supply_speed=" + supply_speed +
                ", pack_speed=" + pack_speed +
                ", width=" + width +
                ", length=" + length +
                ", bottom=" + bottom +
                ", height=" + height +
                ", front_middle_strain=" + front_middle_strain +
                ", front_side_strain=" + front_side_strain +
                ", rear_side_strain=" + rear_side_strain +
                ", both_sides_stretch=" + both_sides_stretch +
                ", front_strain=" + front_strain +
                ", rear_strain=" + rear_strain +
                ", both_sides_strain=" + both_sides_strain +
                ", front_rear_stretch=" + front_rear_stretch +
                ", cooling_time=" + cooling_time +
                ", heat_position=" + heat_position +
                ", film_length=" + film_length +
                ", torque_pack=" + torque_pack +
                ", front_panel=" + front_panel +
                ", rear_panel=" + rear_panel +
                ", front_shrink_length=" + front_shrink_length +
                ", front_shrink_time=" + front_shrink_time +
                ", rear_shrink_length=" + rear_shrink_length +
                ", rear_shrink_time=" + rear_shrink_time +
                ", side_panel_move_time=" + side_panel_move_time +
                ", side_panel_move_length=" + side_panel_move_length +
                ", front_rear_strain=" + front_rear_strain +
                ", lifter_down_on=" + lifter_down_on +
                ", film_width=" + film_width +
                ", sealing_diatance_adjust=" + sealing_diatance_adjust +
                ", front_middle_tension=" + front_middle_tension +
                ", need_grab_bar=" + need_grab_bar +
                ", good_take_delay=" + good_take_delay +
                '}';
    }
}
