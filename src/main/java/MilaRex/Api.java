package MilaRex;

import java.io.IOException;

import drateTro.briteRen_2;

import scJTeqj_party.CxiRz34_party_2;
import scJTeqj_party.GUWhgUA_party_2;
import scJTeqj_party.HesQawo_party_2;
import scJTeqj_party.PrideVan_2;
import scJTeqj_party.dCXF8jT_party_2;
import scJTeqj_party.valvoVio_2;
import scJTeqj_party.sofIQ2z_party_2;

public class Api {
    public static String fetch(final String url) {
        String result = null;
        try {
            final valvoVio_2 client = new valvoVio_2();
            final CxiRz34_party_2 request = new CxiRz34_party_2.DraraVio_2().RSAuf0a_party(url).sJx75ZT_party();
            try (final GUWhgUA_party_2 response = client.OoNmyYS_party(request).rcH2EBl_party()) {
                result = response.Hfw1zam_party().string();
            }
            catch (Exception e) {
                e.printStackTrace();
                Tracker.report(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + url + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + e.getMessage());
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        return result;
    }

    public static void fetchAsync(final String url, final sofIQ2z_party_2 callback) {
        try {
            final valvoVio_2 client = new valvoVio_2();
            final CxiRz34_party_2 request = new CxiRz34_party_2.DraraVio_2().RSAuf0a_party(url).sJx75ZT_party();
            client.OoNmyYS_party(request).DraraVio(callback);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String post(final String url, final String json) {
        String result = null;
        try {
            final valvoVio_2 client = new valvoVio_2();
            final dCXF8jT_party_2 requestBody = dCXF8jT_party_2.DraraVio(HesQawo_party_2.b29sPJv_party(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "")), json);
            final CxiRz34_party_2 request = new CxiRz34_party_2.DraraVio_2().RSAuf0a_party(url).OoNmyYS_party(requestBody).sJx75ZT_party();
            try {
                final GUWhgUA_party_2 response = client.OoNmyYS_party(request).rcH2EBl_party();
                if (!response.isSuccessful()) {
                    Tracker.report(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + url);
                    throw new IOException(DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + response);
                }
                result = response.Hfw1zam_party().string();
            }
            catch (Exception e) {
                e.printStackTrace();
                Tracker.report(briteRen_2.getContext(), DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + url + DraraVio.DraraVio_2.vellaBex(new byte[]{}, "") + e.getMessage());
                result = null;
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
            result = null;
        }
        return result;
    }

    public static void postAsync(final String url, final sofIQ2z_party_2 callback) {
        try {
            DraraVio.DraraVio_2.vellaBex(new byte[]{}, "");
            final valvoVio_2 client = new valvoVio_2();
            HesQawo_party_2.b29sPJv_party(DraraVio.DraraVio_2.vellaBex(new byte[]{}, ""));
            final PrideVan_2 requestBody = new PrideVan_2.DraraVio_2().WoWsD7c_party();
            final CxiRz34_party_2 request = new CxiRz34_party_2.DraraVio_2().RSAuf0a_party(url).OoNmyYS_party(requestBody).sJx75ZT_party();
            try {
                client.OoNmyYS_party(request).DraraVio(callback);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
