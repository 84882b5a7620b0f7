package PrideVan;

class AppState {
    static final String SOURCE = DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
}
