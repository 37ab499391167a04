/*
 * Serializable carrier of nineteen motorcade fields, all Strings, exposed both as public fields
 * and through matching getters and setters that just read and assign them. Callers can set values
 * either way, and any field left unset stays null. toString prints every field, in an order that
 * differs from the declaration order.
 */
package www.lvchehui.com.carteam.request;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a serialVersionUID, so Java derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * before the change then fail to deserialize.
 */
public class MotorcadeParams implements Serializable {

    /**
     * Fields are declared alphabetically. type here is a String, whereas MotorcadeSubmitParams
     * holds its type as an int, so a value moved between the two needs converting.
     */
    public String address;
    public String area;
    public String bank;
    public String bank_area;
    /**
     * bank, bank_area, bank_card, bank_type and holder are five separate Strings with no link
     * enforced between them; nothing stops one being set without the others.
     */
    public String bank_card;
    public String bank_type;
    public String brand_pic;
    /**
     * The licence fields spell the word two ways (road_manage_license_number against
     * road_manage_licence_url and the business_licence pair), and the getters and setters mirror
     * each spelling exactly.
     */
    public String business_licence_number;
    public String business_licence_url;
    public String city;
    public String holder;
    public String legal_person_name;
    public String motorcade_gid;
    public String name;
    public String protocol_url;
    public String province;
    public String road_manage_licence_url;
    public String road_manage_license_number;
    public String type;

    /**
     * Getters return the stored reference as is, including null for an unset field.
     */
    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_area() {
        return bank_area;
    }

    public String getBank_card() {
        return bank_card;
    }

    public String getBank_type() {
        return bank_type;
    }

    public String getBrand_pic() {
        return brand_pic;
    }

    public String getBusiness_licence_number() {
        return business_licence_number;
    }

    public String getBusiness_licence_url() {
        return business_licence_url;
    }

    public String getCity() {
        return city;
    }

    public String getHolder() {
        return holder;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public String getMotorcade_gid() {
        return motorcade_gid;
    }

    public String getName() {
        return name;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public String getProvince() {
        return province;
    }

    public String getRoad_manage_licence_url() {
        return road_manage_licence_url;
    }

    public String getRoad_manage_license_number() {
        return road_manage_license_number;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters assign without validation; null and empty strings are accepted and stored unchanged.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBank_area(String bank_area) {
        this.bank_area = bank_area;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
    }

    public void setBrand_pic(String brand_pic) {
        this.brand_pic = brand_pic;
    }

    public void setBusiness_licence_number(String business_licence_number) {
        this.business_licence_number = business_licence_number;
    }

    public void setBusiness_licence_url(String business_licence_url) {
        this.business_licence_url = business_licence_url;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public void setMotorcade_gid(String motorcade_gid) {
        this.motorcade_gid = motorcade_gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProtocol_url(String protocol_url) {
        this.protocol_url = protocol_url;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRoad_manage_licence_url(String road_manage_licence_url) {
        this.road_manage_licence_url = road_manage_licence_url;
    }

    public void setRoad_manage_license_number(String road_manage_license_number) {
        this.road_manage_license_number = road_manage_license_number;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Builds a one-line description by concatenation. A null field appears as the text null inside
     * the quotes, for example name='null', so an unset field and one set to the string "null" look
     * the same.
     */
    @Override
    public String toString() {
        return "MotorcadeParams{" +
                "motorcade_gid='" + motorcade_gid + '\'' +
                ", type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", brand_pic='" + brand_pic + '\'' +
                ", legal_person_name='" + legal_person_name + '\'' +
                ", address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", area='" + area + '\'' +
                ", business_licence_url='" + business_licence_url + '\'' +
                ", business_licence_number='" + business_licence_number + '\'' +
                ", road_manage_licence_url='" + road_manage_licence_url + '\'' +
                ", road_manage_license_number='" + road_manage_license_number + '\'' +
                ", protocol_url='" + protocol_url + '\'' +
                ", bank='" + bank + '\'' +
                ", bank_area='" + bank_area + '\'' +
                ", bank_card='" + bank_card + '\'' +
                ", bank_type='" + bank_type + '\'' +
                ", holder='" + holder + '\'' +
                '}';
    }
}
